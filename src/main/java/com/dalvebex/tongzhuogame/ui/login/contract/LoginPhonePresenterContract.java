/*
 * Declares the phone-login presenter operations: sending an SMS code, logging in or registering
 * with a phone and code, and checking whether a phone is bound, all driving a PhoneLoginView.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface LoginPhonePresenterContract extends MvpPresenter<PhoneLoginView> {

    void sendSmsCode(String phone, String type);

    void login(String phone, String smsCode);

    void register(String phone, String smsCode);

    void checkPhoneBound(String phone);
}
