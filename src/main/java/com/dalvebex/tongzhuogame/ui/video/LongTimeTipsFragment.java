/*
 * Shows a centered, cancelable tip dialog with two buttons and a countdown on the left button.
 * bindViews fills in the texts and starts a once-per-second timer. When the timer runs out, or
 * when the left button is pressed, the ClickListener fires and the dialog closes; the right button
 * only closes it. The listener comes from setListener and is cleared by releaseListener.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LongTimeTipsFragment extends BaseDialogFragment {

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTV)
    TextView mContentTV;
    @BindView(R.id.mLeftButton)
    TextView mLeftButton;
    @BindView(R.id.mRightButton)
    TextView mRightButton;

    /**
     * May be null; every call site checks it before firing.
     */
    private ClickListener listener;
    /**
     * Seconds left, shown in the left button's label; the timer decrements this field in place.
     */
    private long countdownSeconds = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tips;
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
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void releaseListener() {
        listener = null;
    }

    @Override
    protected void bindViews(View v) {
        mTitleTv.setVisibility(View.GONE);
        mContentTV.setText(R.string.long_time_movie_tips);
        mRightButton.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.VISIBLE);
        mRightButton.setText(R.string.long_time_movie_positive);
        // The label starts at 6, before the first tick arrives.
        mLeftButton.setText(getString(R.string.long_time_movie_nevigate, countdownSeconds));

        // Tick once per second; when the countdown reaches zero the listener is triggered
        addSubscription(Observable.interval(1, 1, TimeUnit.SECONDS)
                .take((int) countdownSeconds)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    // take limits the stream to the starting count, so this runs exactly that many
                    // times; starting from 6, the ticks move the value to 5, 4, 3, 2, 1 and then
                    // 0.
                    countdownSeconds--;
                    if (countdownSeconds == 0) {
                        if (listener != null) {
                            listener.onClick();
                        }
                        dismissTips();
                        // The final tick skips the label update because the dialog is already
                        // closing.
                        return;
                    }
                    // Ticks one to five redraw the label with the new count.
                    mLeftButton.setText(getString(R.string.long_time_movie_nevigate, countdownSeconds));
                }));
    }

    @OnClick(R.id.mLeftButton)
    public void onLeftButtonClick(View v) {
        // The outcome is the same as the countdown reaching zero, only sooner.
        if (listener != null) {
            listener.onClick();
        }
        dismissTips();
    }
    @OnClick(R.id.mRightButton)
    public void onRightButton(View view) {
        // Closes without notifying the listener.
        dismissTips();
    }

    @StyleRes
    @Override
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * dismissAllowingStateLoss lets the close go through even after the host has saved its state.
     * Any exception is printed and swallowed, so neither the timer nor a click handler crashes on
     * it.
     */
    private void dismissTips() {
        try {
            this.dismissAllowingStateLoss();
            this.setShowsDialog(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LongTimeTipsFragment setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ClickListener {
        void onClick();
    }
}
