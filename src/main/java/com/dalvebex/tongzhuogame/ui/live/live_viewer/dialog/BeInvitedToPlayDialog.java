/*
 * Shows a small dialog with the inviting sender's avatar and name, a play button and a cancel
 * link, and closes it by itself after a five-second countdown. mSenderInfo comes from the fragment
 * arguments and must be set before onViewCreated reads it. Both buttons tell the optional Listener
 * first and then dismiss. The countdown subscription is passed to addSubscription instead of being
 * held here.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.display.DensityUtils;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BeInvitedToPlayDialog extends BaseDialogFragment {

    @BindView(R.id.mAvatar) SimpleDraweeView mAvatar;
    @BindView(R.id.mName) TextView mName;

    @BindView(R.id.mTimeTv) TextView mTimeTv;

    /**
     * Required: onViewCreated reads avatar_url and username from it directly, so it must hold a
     * sender by then.
     */
    @AutoBundleField SenderInfo mSenderInfo;

    /**
     * Optional; when it is null the buttons only dismiss the dialog.
     */
    Listener listener;

    @Override
    protected void onInitInjector() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_be_invited_to_play;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Taps outside the dialog do not close it, so it normally ends through a button or the
        // countdown.
        return false;
    }

    @Override
    protected void onViewCreated(View view) {

        // The avatar URL is resized to 100dp, converted to pixels for the device, before the image
        // is loaded.
        mAvatar.setImageURI(ImageUrlUtils.resize(mSenderInfo.avatar_url(), DensityUtils.dp2px(100)));
        mName.setText(mSenderInfo.username());

        // Count down from 4 to 0 once per second, then close the dialog
        addSubscription(Observable.interval(1, TimeUnit.SECONDS).take(5).map(aLong -> 4 - aLong)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                // interval emits 0,1,2,3,4 at one-second steps and the map turns them into
                // 4,3,2,1,0, so the label reads 4s down to 1s and the fifth tick, 0, closes the
                // dialog about five seconds after the view is created; the label keeps its layout
                // text for the first second.
                if (aLong != 0) {
                    mTimeTv.setText(String.valueOf(aLong) + "s");
                }
                if (aLong == 0) {
                    // dismissAllowingStateLoss still closes the dialog when a tick lands after the
                    // host has saved its state.
                    dismissAllowingStateLoss();
                }
            }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mPlayBtn)
    public void onPlayClick() {
        if (listener != null) {
            listener.onPlay();
        }
        // Dismisses whether or not a listener is set.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mCancelTv)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected void release() {

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPlay();

        void onCancel();
    }
}
