/*
 * Bottom-anchored dialog that searches GIFs as the user types. Each non-empty keyword sends a
 * signed request through commonApi, and the results fill a four-column grid. A running requestId
 * lets only the latest search's results replace the grid, and an empty keyword clears it. Tapping
 * a result dismisses the dialog and passes the item, merged with the last keyword, to the listener
 * given to setSelectListener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import rx.android.schedulers.AndroidSchedulers;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.WeshineData;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class EmojiSearchDialog extends BaseDialogFragment {

    private String keyword;
    /**
     * Incremented for each non-empty keyword and reset to 0 on an empty one; showResults compares
     * against it.
     */
    private int requestId;
    private OnEmojiSelectListener selectListener;

    @Inject
    CommonApi commonApi;

    @BindView(R.id.mEditText)
    ClearableEditText mEditText;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private GifAdapter adapter;


    protected void initDialogWindow() {

    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(600);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_im_search_emoji;
    }

    @Override
    protected void injectDependencies() {
        getComponent(ConversationComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View v) {

        adapter = new GifAdapter(R.layout.item_gif, null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(3)));
        mRecyclerView.setHasFixedSize(false);
        adapter.setHeaderAndEmpty(false);
        adapter.bindToRecyclerView(mRecyclerView);
        // Dismisses before delivering. The item is merged with the keyword of the latest search,
        // and nothing is delivered when no listener is set.
        adapter.setOnItemClickListener((adapter, view, i) -> {

            if (i < adapter.getItemCount()) {
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.onGifSelected(this.adapter.getData().get(i)
                            .mergeKey(keyword));
                }
            }
        });
        // Every text change, observed on the main thread, either starts a new search or clears the
        // grid.
        addSubscription(mEditText.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    onKeywordChanged(c.toString());
                }, RxUtils.IgnoreErrorProcessor));
        SoftKeyboardUtils.showKeyboard(mEditText);
    }

    private void onKeywordChanged(String keyword) {
        // A keyword of only spaces counts as empty, but a non-empty keyword is searched untrimmed.
        if (!TextUtils.isEmpty(keyword.trim())) {
            requestId++;
            searchGifs(keyword, 1, 30, requestId);
        } else {
            adapter.setNewData(null);
            requestId = 0;
        }
    }

    // app id at the GIF search service
    private long appId = 0L;

    /**
     * 签名计算
     */
    private String buildRequestSign(long timestamp) {
        // MD5 of the timestamp's decimal digits, uppercased; searchGifs sends the same timestamp
        // alongside it.
        return FileNameHasher.md5("" + timestamp).toUpperCase();
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    private void showResults(int requestId, List<WeshineInfo> results) {
        // Drops responses from superseded searches. If "a" and then "ab" are typed, the results
        // for request 1 arrive after requestId has become 2 and are ignored.
        if (requestId == this.requestId) {
            adapter.setNewData(results);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The keyboard opened in initView is hidden on every dismissal.
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    /**
     * Records the keyword for later selection. Empty results and errors clear the grid whatever
     * requestId they belong to.
     */
    public void searchGifs(String keyword, int pn, int rn, int requestId) {
        Timber.d("search gif keyword:" + keyword);
        long timestamp = System.currentTimeMillis();
        this.keyword = keyword;
        addSubscription(commonApi.searchGifsWithKey(appId, timestamp,
                buildRequestSign(timestamp), keyword, 100)
                .map(WeshineData::data)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(results -> {
                    Timber.d("search gif result:" + results.size());
                    if (results.size() > 0) {
                        showResults(requestId, results);
                    } else {
                        adapter.setNewData(null);
                    }
                }, throwable -> {
                    adapter.setNewData(null);
                }));
    }

    public void setSelectListener(OnEmojiSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnEmojiSelectListener {
        void onGifSelected(WeshineInfo info);
    }

}
