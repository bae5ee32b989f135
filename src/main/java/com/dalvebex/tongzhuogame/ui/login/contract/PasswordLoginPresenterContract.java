/*
 * Presenter side of password login, with a single login call that takes an account and a password
 * for a PasswordLoginView.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PasswordLoginPresenterContract extends MvpPresenter<PasswordLoginView> {

    void login(String account, String pwd);
}
