package com.dalvebex.tongzhuogame.utils.widget.opdialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.bottomdialog.BaseBottomDialog;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Bottom dialog with no background dim. The back key goes to an OnBackListener, and one CompositeSubscription holds
 * the requests added through addSubscription.
 */
public abstract class IMOperationDialog extends BaseBottomDialog {

    private CompositeSubscription subscription = null;
    /**
     * Unsubscribes only while still subscribed, then drops the reference so the next addSubscription
     * makes a new CompositeSubscription.
     */
    protected void clearSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }


    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.voice_layout_height);
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initContentView(View view);

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 只取消请求
     **/
    public void cancelPending() {
        clearSubscription();
    }

    /**
     * 回退键返回时需要处理的回调。
     */
    public interface OnBackListener {
        void onBack();
    }

    private OnBackListener backListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Every back event is consumed even when no listener is set, so the key alone never
            // closes the dialog. Other keys pass through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        backListener.onBack();
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the dialog keeps no reference to the host's listener.
        backListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 0 removes the dim behind the dialog.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }
    }

    protected void addSubscription(Subscription subscription) {
        // Once the current CompositeSubscription is unsubscribed, a new one is made instead of adding to it.
        if (this.subscription == null || this.subscription.isUnsubscribed()) {
            this.subscription = new CompositeSubscription();
        }
        this.subscription.add(subscription);
    }

    public void setBackListener(OnBackListener listener) {
        this.backListener = listener;
    }

    /**
     * The tag the dialog is added under; BaseBottomDialog.showDialog uses the same simple class name.
     */
    public String getDialogTag() {
        return getClass().getSimpleName();
    }
}
