/*
 * Callbacks driven by the bind-phone presenter: closing the dialog, bind success or failure, and
 * numeric error codes.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BindPhoneView extends MvpView {

  void dismissDialog();

  void showBindFailure();

  void showBindSuccess();

  void showErrorCode(int code);
}
