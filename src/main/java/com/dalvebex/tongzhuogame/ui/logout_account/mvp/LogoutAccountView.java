/*
 * View contract that lets the presenter show or hide a logout progress indicator.
 */
package com.dalvebex.tongzhuogame.ui.logout_account.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LogoutAccountView extends MvpView {
    void showLogoutProgress(boolean show);
}
