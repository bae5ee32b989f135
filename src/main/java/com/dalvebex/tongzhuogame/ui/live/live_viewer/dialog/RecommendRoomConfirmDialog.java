/*
 * Confirmation dialog for recommending a room. newInstance packs a remaining-times count into the
 * arguments, and onCreate reads it back into times. initViews then fills the description text from
 * that count. Pressing the recommend button either warns that no times are left or runs the
 * caller-supplied Action0, and it closes the dialog in both cases.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;

import rx.functions.Action0;

public class RecommendRoomConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.mBtnRecommend)
    Button mBtnRecommend;

    private Action0 callback;

    /**
     * Remaining count read from the arguments; it stays 0 when there are no arguments.
     */
    int times;

    public static RecommendRoomConfirmDialog newInstance(int times) {
        RecommendRoomConfirmDialog dialog = new RecommendRoomConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("mTimes", times);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recommend_room_confirm;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews(View v) {
        // When the AppEnvUtils check is true, the dialog uses an alternative string set for both
        // the description and the button label. Otherwise the button keeps the label from its
        // layout.
        if (AppEnvUtils.isHuawei()) {
            mTvDesc.setText(getString(R.string.live_no_recommend_to_feed_times, times));
            mBtnRecommend.setText(R.string.live_no_recommend_my_room);
        } else {
            mTvDesc.setText(getString(R.string.live_recommend_to_feed_times, times));
        }
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // getInt returns 0 if the key is missing, and onRecommendClick treats 0 as having no times
        // left.
        times = arguments.getInt("mTimes");
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    @OnClick(R.id.mBtnRecommend)
    public void onRecommendClick() {

        // Zero or negative counts never reach the callback. For example, times 0 shows the warning
        // toast and then dismisses the dialog.
        if (times <= 0) {
            if (AppEnvUtils.isHuawei()) {
                ToastUtils.showWarningToast(R.string.live_no_recommend_no_times);
            } else {
                ToastUtils.showWarningToast(R.string.live_recommend_no_times);
            }
        } else if (callback != null) {
            callback.call();
        }

        dismissDialog();
    }

    /**
     * The callback is held only in this instance field, not in the arguments, so a fragment
     * recreated from its arguments starts with a null callback.
     */
    public void setCallback(Action0 callback) {
        this.callback = callback;
    }
}
