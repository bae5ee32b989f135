package com.dalvebex.tongzhuogame.shareutil.login;

import com.dalvebex.tongzhuogame.shareutil.login.model.AuthDetail;
import com.dalvebex.tongzhuogame.shareutil.login.model.AuthToken;

/**
 * A user authorised by a platform: its token and its profile.
 */
public class AuthUser {

    private final int platform;
    private final AuthToken token;
    private final AuthDetail userInfo;

    public AuthUser(int platform, AuthToken token, AuthDetail userInfo) {
        this.platform = platform;
        this.token = token;
        this.userInfo = userInfo;
    }

    public int getPlatform() {
        return platform;
    }

    public AuthToken getToken() {
        return token;
    }

    public AuthDetail getUserInfo() {
        return userInfo;
    }
}
