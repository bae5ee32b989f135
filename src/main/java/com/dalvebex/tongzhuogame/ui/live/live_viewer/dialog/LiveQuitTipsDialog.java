/*
 * Shows a confirmation dialog with a server-provided notice image and reports the user's choice
 * through an Action1 callback. newInstance puts the LiveRewardInfo into the arguments and hands
 * the callback to setCallback. onCreate then reads the info back, and initViews sizes and loads
 * the image. Confirm sends RESULT_SURE, the close icon sends RESULT_CLOSE, and cancel sends
 * nothing; all three then call dismissDialog.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.LiveRewardInfo;
import com.dalvebex.tongzhuogame.R;

import rx.functions.Action1;

public class LiveQuitTipsDialog extends BaseDialogFragment {
    /**
     * These are the codes passed to the callback; the cancel button sends neither.
     */
    public static final int RESULT_SURE = 0;
    public static final int RESULT_CLOSE = 1;

    private LiveRewardInfo rewardInfo;
    /**
     * Held only in this field, not in the arguments, so an instance recreated by the system has no
     * callback until setCallback is called again; each use checks for null.
     */
    private Action1<Integer> callback;

    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;

    public static LiveQuitTipsDialog newInstance(LiveRewardInfo rewardInfo, Action1<Integer> callback) {
        LiveQuitTipsDialog dialog = new LiveQuitTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", rewardInfo);
        dialog.setArguments(bundle);
        dialog.setCallback(callback);
        return dialog;
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dp(285);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews(View view) {
        // notice_icon_height is treated as dp and converted to pixels before the image loads, so
        // the icon height follows the server value while the width stays as the layout defines it.
        mIcon.getLayoutParams().height = DisplayUtils.dp(rewardInfo.notice_icon_height());
        mIcon.setImageURI(rewardInfo.notice_icon_url());
    }

    @Override
    protected boolean isCancelOutside() {
        return false;
    }

    protected boolean isTransparent() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        rewardInfo = getArguments().getParcelable("info");
        // Without info the dialog dismisses itself instead of showing an empty image.
        if (rewardInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live_quit_tips;
    }


    @OnClick(R.id.mSureBtn)
    public void onSureClick() {
        if (callback != null) {
            callback.call(RESULT_SURE);
        }
        dismissDialog();
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        if (callback != null) {
            callback.call(RESULT_CLOSE);
        }
        dismissDialog();
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        dismissDialog();
    }

    public void setCallback(Action1<Integer> callback) {
        this.callback = callback;
    }
}
