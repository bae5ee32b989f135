/*
 * Presenter operations for third-party login: authorizing on a numbered platform from an Activity
 * with a code, binding with a phone and SMS code, verifying an OTP, cancelling, and logging out.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SnsLoginPresenterContract extends MvpPresenter<SnsLoginView> {

    void authorizeSns(Activity ctx, int platform, String code);

    void logout();

    void bindSnsAccount(String phone, String smsCode);

    void loginAuthVerify(String mobile, String otp);

    void cancelSnsLogin();
}
