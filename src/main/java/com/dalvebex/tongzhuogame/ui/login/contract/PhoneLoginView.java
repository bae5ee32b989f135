/*
 * Callbacks for phone login: SMS code sent or failed, the result of the phone-bound check, and
 * login success. Errors arrive either as string resources or as parsed account info with its
 * server code.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.UserExistenceResult;

public interface PhoneLoginView extends MvpView {

    void showAccountError(LoginUserInfo info, int errorCode);

    void showPhoneBoundResult(UserExistenceResult data);

    void showErrorMessage(@StringRes int msgId);

    void onSmsCodeSent();

    void onSmsCodeFailed();

    void onLoginSuccess();
}
