/*
 * View callbacks for confirm-bind: showing and hiding loading, dismissing the dialog and showing
 * failure.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ConfirmBindView extends MvpView {

  void showLoading();

  void hideLoading();

  void dismissDialog();

  void showBindFailure();
}
