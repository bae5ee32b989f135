/*
 * Shows a full-screen summary of a finished undercover round from an UndercoverResult passed in
 * the arguments. onCreate unpacks the result. initView then splits its players into the civilian
 * and undercover columns, marks the winning side, shows the word provider when present, and
 * inflates a falling ribbon animation. Tapping a player row hands that player's sender info to the
 * listener set with setUserClickListener, and releaseResources stops the animation.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult;

import rx.functions.Action1;

public class UndercoverResultDialog extends BaseDialogFragment {

    @BindView(R.id.mTvResult)
    TextView mTvResult;
    @BindView(R.id.mLlCivilian)
    LinearLayout mLlCivilian;
    @BindView(R.id.mTvCivilianWord)
    TextView mTvCivilianWord;
    @BindView(R.id.mLlUndercover)
    LinearLayout mLlUndercover;
    @BindView(R.id.mTvUndercoverWord)
    TextView mTvUndercoverWord;
    @BindView(R.id.mTvProvider)
    TextView mTvProvider;
    @BindView(R.id.mFvRibbon)
    ViewStub mFvRibbon;
    /**
     * Built from the stub in initView and null until then, which is why releaseResources checks
     * it.
     */
    FallingView ribbonView;
    /**
     * Read from the arguments in onCreate; initView dereferences it, so the dialog has to be built
     * with newInstance.
     */
    UndercoverResult result;
    private Action1<SenderInfo> userClickListener;

    public static UndercoverResultDialog newInstance(UndercoverResult result) {
        UndercoverResultDialog dialog = new UndercoverResultDialog();
        Bundle b = new Bundle();
        b.putParcelable("mResult", result);
        dialog.setArguments(b);
        return dialog;
    }


    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_undercover_result;
    }

    @Override
    protected void initView(View view) {

        // Role 1 goes to the civilian column and every other role to the undercover column. The
        // word label is rewritten for each player, so the last player of each side sets its text.
        for (UndercoverInfo info : result.list()) {
            if (info.role() == 1) {
                mTvCivilianWord.setText(getString(R.string.party_undercover_civilian_word, info.word()));
                mLlCivilian.addView(createUserItem(info));
            } else {
                mTvUndercoverWord.setText(getString(R.string.party_undercover_word, info.word()));
                mLlUndercover.addView(createUserItem(info));
            }
        }

        // Any winning role other than 1 counts as an undercover win and highlights that column
        // instead.
        if (result.winning_role() == 1) {
            mTvResult.setText(R.string.party_undercover_civilian_win);
            mLlCivilian.setBackgroundResource(R.drawable.bg_undercover_result_win);
        } else {
            mTvResult.setText(R.string.party_undercover_win);
            mLlUndercover.setBackgroundResource(R.drawable.bg_undercover_result_win);
        }
        // The provider line keeps its layout default visibility when the name is null or empty;
        // otherwise the name is passed to ellipsize with a limit of 7.
        if (!TextUtils.isEmpty(result.word_provider())) {
            mTvProvider.setText(getString(R.string.party_undercover_word_provider, EllipsisUtils.ellipsize(result.word_provider(), 7)));
            mTvProvider.setVisibility(View.VISIBLE);
        }

        // Inflating the ViewStub replaces it with the FallingView, so this works only once per
        // view hierarchy; a second inflate on the same stub throws.
        ribbonView = new FallingView.Builder((FallingView) mFvRibbon.inflate()).addBitmapRes(R.drawable.ic_ribbon_1)
                .addBitmapRes(R.drawable.ic_ribbon_2)
                .addBitmapRes(R.drawable.ic_ribbon_3)
                .addBitmapRes(R.drawable.ic_ribbon_4)
                .addBitmapRes(R.drawable.ic_ribbon_5)
                .addBitmapRes(R.drawable.ic_start)
                .build();
        ribbonView.startFalling();
    }

    @Override
    protected void initData() {

    }


    private View createUserItem(UndercoverInfo info) {
        // Inflating with a null parent means the row's root layout parameters from XML are not
        // applied; the LinearLayout assigns defaults when the row is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_undercover_user, null);
        TextView mTvNumber = (TextView) view.findViewById(R.id.mTvNumber);
        TextView mTvName = (TextView) view.findViewById(R.id.mTvName);
        mTvNumber.setText(String.valueOf(info.order()));
        mTvName.setText(info.user().username());
        // The listener field is read at click time, so a listener set after the rows are built
        // still receives clicks; with none set, the click does nothing.
        view.setOnClickListener(v -> {
            if (userClickListener != null) {
                userClickListener.call(info.user());
            }
        });
        return view;
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        result = bundle.getParcelable("mResult");
    }

    @Override
    protected void releaseResources() {
        // Guards the case where initView never ran and the ribbon was never built.
        if (ribbonView != null) {
            ribbonView.stopFalling();
        }
    }

    public void setUserClickListener(Action1<SenderInfo> userClickListener) {
        this.userClickListener = userClickListener;
    }

}
