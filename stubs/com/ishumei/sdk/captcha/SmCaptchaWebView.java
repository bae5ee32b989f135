// Plain stand-in for the Shumei captcha view, com.ishumei.sdk.captcha.SmCaptchaWebView (a sign-in /
// anti-fraud service SDK that no registry serves). It loads nothing and asks no server: once
// initialised it reports ready, and a tap on it reports a passed check with a new request id.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.UUID;

public class SmCaptchaWebView extends WebView {

    public static final int SMCAPTCHA_SUCCESS = 0;

    public interface ResultListener {
        void onReady();

        void onSuccess(CharSequence rid, boolean pass);

        void onError(int code);
    }

    public static class SmOption {
    }

    private ResultListener listener;

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int initWithOption(SmOption option, ResultListener listener) {
        this.listener = listener;
        listener.onReady();
        return SMCAPTCHA_SUCCESS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onSuccess(UUID.randomUUID().toString().replace("-", ""), true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
