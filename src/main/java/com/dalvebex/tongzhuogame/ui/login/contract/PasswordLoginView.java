/*
 * Callbacks a password-login presenter uses to report success, account errors with their code and
 * parsed info, and messages or hints given as string resource ids.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.LoginUserInfo;

public interface PasswordLoginView extends MvpView {

    void showAccountError(LoginUserInfo info, int errorCode);

    void showErrorMessage(@StringRes int msgId);

    void onPhoneBindRequired();

    void onLoginSuccess();

    void showHint(@StringRes int msgId);
}
