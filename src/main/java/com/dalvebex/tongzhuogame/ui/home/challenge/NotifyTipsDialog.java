/*
 * A fixed-width tip dialog points the user to the app settings screen and records when it was
 * shown. It cannot be closed by touching outside it, so the user leaves through either the close
 * icon or the done button. Each exit dismisses while allowing state loss and then logs its own
 * tracking event. bindViews saves the current time under last_chanllenge_tips each time the view
 * is bound.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;

public class NotifyTipsDialog extends BaseDialogFragment {

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        // Width of 285 dp, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    protected void bindViews(View view) {
        // Stored as wall-clock milliseconds from System.currentTimeMillis.
        PreferenceHelper.putLong("last_chanllenge_tips", System.currentTimeMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_tip_dialog;
    }

    @OnClick(R.id.mCloseIv)
    public void onClose() {
        // dismissAllowingStateLoss does not throw if the host has already saved its instance
        // state.
        dismissAllowingStateLoss();
        AppLike.getTrackManager().trackEvent("push_guid_dialog_close");
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        // Settings are opened before the dismiss, so the host may already be going to the
        // background; the state-loss-tolerant dismiss avoids a crash in that case.
        ActivityLauncher.openAppSettings(getContext());
        dismissAllowingStateLoss();
        AppLike.getTrackManager().trackEvent("push_guid_dialog_open");
    }

    @Override
    protected void unsubscribeClicks() {

    }

    @Override
    protected void initData() {

    }
}
