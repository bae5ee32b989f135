package com.dalvebex.model.auth;

import com.dalvebex.model.user_info.types.Self;

import javax.inject.Inject;

import rx.Observable;

/**
 * Signs the user in (by phone, by a one-tap verify token, or through WeChat, QQ or Weibo) and out.
 */
public class AuthRepo {

    private final TokenService mTokenService;

    @Inject
    AuthRepo(TokenService tokenService) {
        mTokenService = tokenService;
    }

    public Observable<Self> login(String phone, String password, String code, String deviceId) {
        return mTokenService.login(phone, password, code, deviceId);
    }

    public Observable<Self> loginAuthVerify(String auth, String accountPass) {
        return mTokenService.loginAuthVerify(auth, accountPass);
    }

    public Observable<Self> loginWithWx(String code, String inviteCode) {
        return mTokenService.loginWithWx(code, inviteCode);
    }

    public Observable<Self> loginWithQQ(String accessToken, String openId, String inviteCode) {
        return mTokenService.loginWithQQ(accessToken, openId, inviteCode);
    }

    public Observable<Self> loginWithWeibo(String accessToken, String inviteCode) {
        return mTokenService.loginWithWeibo(accessToken, inviteCode);
    }

    public Observable<Object> logout(String token) {
        return mTokenService.logout(token);
    }
}
