/*
 * Presenter contract for confirming a bind: requesting an SMS code for a phone, then confirming
 * with that code.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ConfirmBindPresenter extends MvpPresenter<ConfirmBindView> {

  void requestSmsCode(String phone);

  void confirmBind(String phone, String smsCode);
}
