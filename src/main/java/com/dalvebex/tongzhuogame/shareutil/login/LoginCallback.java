package com.dalvebex.tongzhuogame.shareutil.login;

import com.dalvebex.tongzhuogame.shareutil.login.model.AuthResult;

/**
 * Outcome of ShareManager.login: QQ and Weibo give the user (onSuccess), WeChat an auth code
 * (onCode).
 */
public interface LoginCallback {

    void onResult(AuthResult authResult);

    void onSuccess(AuthUser authUser);

    void onError(Exception e);

    void onCancel();

    void onCode(String code);
}
