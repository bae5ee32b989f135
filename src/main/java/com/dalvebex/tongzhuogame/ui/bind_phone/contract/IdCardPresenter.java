/*
 * Presenter contract for binding an ID card from a real name, an identity string and a testError
 * flag.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface IdCardPresenter extends MvpPresenter<IdCardView> {

  void bindIdCard(String realName, String identity, boolean testError);
}
