package com.dalvebex.tongzhuogame.shareutil.login.model;

public class AuthToken {

    private final String accessToken;
    private final String openId;

    public AuthToken(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
