/*
 * Presenter contract for the logout-account screen; logoutAccount acts on a given id.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface LogoutAccountPresenter extends MvpPresenter<LogoutAccountView> {
    void logoutAccount(String id);
}
