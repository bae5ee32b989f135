package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.ishumei.sdk.captcha.SmCaptchaWebView;

import timber.log.Timber;

/**
 * Opened over the home screen for accounts that must pass a captcha; it closes once the check
 * is passed.
 */
public class CaptchaActivity extends Activity {

    private SmCaptchaWebView captchaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captchaView = new SmCaptchaWebView(this);
        setContentView(captchaView);
        initCaptcha();
    }

    private void initCaptcha() {
        captchaView.initWithOption(new SmCaptchaWebView.SmOption(), new SmCaptchaWebView.ResultListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onSuccess(CharSequence rid, boolean pass) {
                if (pass) {
                    finish();
                } else {
                    initCaptcha();
                }
            }

            @Override
            public void onError(int code) {
                Timber.e("captcha error %d", code);
            }
        });
    }
}
