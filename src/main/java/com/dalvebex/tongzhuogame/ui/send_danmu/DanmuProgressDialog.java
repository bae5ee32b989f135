/*
 * Centered dialog, sized to its content, that inflates dialog_danmu_progress_layout. It adds no
 * behavior of its own: the view, shown and window hooks are empty. It returns false from
 * cancelable and true from isCancelableOnTouchOutside.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;

/**
 * 弹幕进度等待框
 */

public class DanmuProgressDialog extends BaseDialogFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Keeps the base class dim amount unchanged.
     */
    @Override
    protected float getDimAmount() {
        return super.getDimAmount();
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_danmu_progress_layout;
    }

    @Override
    protected void onDialogShown() {

    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void setupWindow() {

    }
}
