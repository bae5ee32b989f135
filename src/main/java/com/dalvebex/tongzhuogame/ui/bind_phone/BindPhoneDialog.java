/*
 * Shows a fixed-size dialog with close, later and now buttons, each bound through an OnClick
 * annotation. Every click handler first forwards to the optional Callback, if one is set, and then
 * dismisses the dialog, so the callback always runs before dismissal. The listener is dropped when
 * the view is destroyed, so a recreated view needs setListener again.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.display.DensityUtils;
import com.dalvebex.tongzhuogame.R;

public class BindPhoneDialog extends BaseDialogFragment {

    private Callback listener;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    protected int getDialogWidth() {
        // Width and height are given in dp, 285 by 325, and converted to pixels so the dialog
        // keeps its size across screen densities.
        return DensityUtils.dp2px(285);
    }

    @Override
    protected int getDialogHeight() {
        return DensityUtils.dp2px(325);
    }

    @Override
    protected boolean isCancelOutside() {
        return false;
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        // The null check lets the dialog work without a listener, and dismissal happens either
        // way.
        if (listener != null) {
            listener.onClose();
        }
        dismissDialog();
    }

    @OnClick(R.id.mBtLater)
    public void onLaterClick() {
        if (listener != null) {
            listener.onLater();
        }
        dismissDialog();
    }

    @OnClick(R.id.mBtNow)
    public void onNowClick() {
        if (listener != null) {
            listener.onNow();
        }
        dismissDialog();
    }

    @Override
    protected void onViewDestroyed() {
        // Clearing the listener here means clicks after the view is destroyed reach no callback
        // until setListener is called again.
        listener = null;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {

        void onClose();
        void onLater();
        void onNow();
    }
}
