/*
 * Callbacks for third-party login. They cover status codes, loading and dialog control,
 * cancellation, failure and error signals, a required phone binding, and account errors with their
 * code. They also deliver a bind result that carries a recover flag, a Boolean and Self pair, and
 * an auth type.
 */
package com.dalvebex.tongzhuogame.ui.login.contract;

import android.support.annotation.StringRes;
import android.support.v4.util.Pair;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.LoginUserInfo;
import com.dalvebex.model.user_info.types.Self;

public interface SnsLoginView extends MvpView {

    void showSnsStatus(int status);

    void hideLoading();

    void showSnsLoginDialog();

    void showAccountError(LoginUserInfo info, int errorCode);

    void showBindResult(boolean needSnsRecover, Pair<Boolean, Self> pair, int authType);

    void showErrorMessage(@StringRes int msgId);

    void onSnsCancelled();

    void onPhoneBindRequired();

    void onSnsLoginFailed();

    void onSnsLoginError();
}
