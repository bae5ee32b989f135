package com.dalvebex.tongzhuogame.shareutil.login.model;

/**
 * The profile a platform gives with its authorisation.
 */
public class AuthDetail {

    private final String headImageUrl;

    public AuthDetail(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
