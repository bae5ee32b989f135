/*
 * Phone-login presenter operations, implemented by PhoneLoginPresenter2: send an SMS code, log in
 * or register with a phone and code, and check whether a phone is bound.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PhoneLoginPresenterContract extends MvpPresenter<PhoneLoginView> {

    void sendSmsCode(String phone, String type);

    void login(String phone, String smsCode);

    void register(String phone, String smsCode);

    void checkPhoneBound(String phone);
}
