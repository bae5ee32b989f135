/*
 * Shows a list of guess-word results in a vertical RecyclerView, filled from the list passed to
 * newInstance. onCreate unpacks the list from the arguments, and initView hands that same list to
 * the adapter. A click on an item's child view passes the matching GuessWordInfo to
 * itemClickCallback, if one is set. The close icon dismisses the dialog.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.GuessWordResultAdapter;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;

import java.util.ArrayList;

import rx.functions.Action1;

public class GuessWordResultDialog extends BaseDialogFragment {

    @BindView(R.id.mRvResult)
    RecyclerView mRvResult;


    /**
     * Null when the dialog has no arguments. The adapter and the click lambda share this one list
     * instance.
     */
    ArrayList<GuessWordInfo> resultList;

    private GuessWordResultAdapter resultAdapter;
    private Action1<GuessWordInfo> itemClickCallback;

    public static GuessWordResultDialog newInstance(ArrayList<GuessWordInfo> list) {
        GuessWordResultDialog dialog = new GuessWordResultDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("mData", list);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guess_word_result;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog takes the full parent width, while its height wraps the content.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initializeInjector() {

    }

    @Override
    protected void initView(View view) {
        mRvResult.setLayoutManager(new LinearLayoutManager(getContext()));

        // Because the adapter holds the same list, an adapter position is also an index into
        // resultList.
        resultAdapter = new GuessWordResultAdapter(resultList);
        resultAdapter.bindToRecyclerView(mRvResult);
        // Only clicks on child views are handled here; a position from this listener indexes
        // resultList directly.
        resultAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The callback is optional, so taps are ignored until setItemClickCallback has
            // supplied one.
            if (itemClickCallback != null) {
                itemClickCallback.call(resultList.get(position));
            }
        });
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }
        // The list is stored as-is, so it is the very instance put in the Bundle arguments.
        resultList = arguments.getParcelableArrayList("mData");
    }

    public void setItemClickCallback(Action1<GuessWordInfo> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    protected void release() {

    }
}
