/*
 * A confirmation dialog, 282dp wide and dimmed at 0.6, that a tap outside does not close; its
 * single button notifies an optional OnConfirmListener and then closes the dialog.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class DialogPermissionTipsFragment extends BaseDialogFragment {

    private OnConfirmListener listener;

    @Override
    protected void initView(View inflate) {

    }

    @Override
    protected float getDimAmount() {
        return 0.6f;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(282);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_live_permission_tips;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isCancelableOutside() {
        return false;
    }

    @OnClick(R.id.mRightButton)
    public void onRightClick() {
        // The listener is optional; the dialog closes whether or not one was set.
        if (listener != null) {
            listener.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void releaseReferences() {
        // Drops the listener so the dialog keeps no reference to its caller after release.
        listener = null;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
