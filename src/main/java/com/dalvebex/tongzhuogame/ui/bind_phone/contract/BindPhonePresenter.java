/*
 * Presenter contract for phone binding: validating an SMS code, then binding phone, code and
 * password to a uid.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BindPhonePresenter extends MvpPresenter<BindPhoneView>{

  void validateCode(String phone, String smsCode);

  void bindPhone(long uid, String phone, String smsCode, String password);
}
