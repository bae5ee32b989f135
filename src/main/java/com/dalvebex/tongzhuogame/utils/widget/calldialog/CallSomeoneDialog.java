/*
 * Shows a waiting dialog for a call to the person named by toNameStr and reports the outcome
 * through CallSomeoneListener. onAttach picks the listener, onCreate binds the arguments,
 * getOperationView wires the cancel button, and onViewCreated starts a one-second timer that
 * updates the tip text and later reports success. onDismiss stops the timer; cancel reports false.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CallSomeoneDialog extends BaseCallDialog {

    public interface CallSomeoneListener {
        /**
         * @param success with {@code true} once 60 seconds have passed
         *                with {@code false} if the button pressed
         */
        void onCallResult(boolean success);
    }

    /**
     * Created in onViewCreated; it keeps ticking after a result is reported until onDismiss
     * unsubscribes it.
     */
    private Subscription timerSubscription;
    private CallSomeoneListener listener;

    @AutoBundleField
    String toNameStr;

    @AutoBundleField
    String toAvatarUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is preferred as the listener, then the parent fragment; if neither
        // implements it, the dialog dismisses itself instead of keeping a null listener.
        if (context instanceof CallSomeoneListener) {
            listener = (CallSomeoneListener) context;
        } else if (getParentFragment() instanceof CallSomeoneListener) {
            listener = (CallSomeoneListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both toNameStr and toAvatarUrl keys must be in the arguments, as FragmentBuilder sets
        // them, or bind throws IllegalStateException.
        AutoBundle.bind(this);
    }

    @Override
    public View getOperationView() {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_to, null);

        ButterKnife.<Button>findById(contentView, R.id.mCancel)
                .setOnClickListener(this::onCancelClick);

        return contentView;
    }

    /**
     * Only reports failure; dismissing the dialog is left to the listener, and the timer stops in
     * onDismiss.
     */
    void onCancelClick(View v) {
        if (listener != null) {
            listener.onCallResult(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // interval emits 0 one second after subscription and counts up each second; ticks arrive
        // on the main thread so onTick can change views, and errors are ignored.
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick, RxUtils.IgnoreErrorProcessor);

    }

    void onTick(Long tick) {
        // Tick values trail elapsed seconds by one: tick 30 comes about 31 seconds in and changes
        // the tip, tick 60 about 61 seconds in and reports success; other ticks do nothing.
        if (tick == 30) {
            setTipsText(getString(R.string.im_call_tips_phone_not_around));
        }
        if (tick == 60) {
            if (listener != null) {
                listener.onCallResult(true);
            }
        }
    }

    @Override
    public String getToName() {
        return toNameStr;
    }

    @Override
    public String getAvatarUrl() {
        return toAvatarUrl;
    }

    @Override
    public String getTipsText() {
        return getString(R.string.im_call_someone_tips);
    }

    @Override
    public boolean shouldHideView() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return "CallSomeoneDialog";
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }
}
