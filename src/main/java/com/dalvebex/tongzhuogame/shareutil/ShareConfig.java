package com.dalvebex.tongzhuogame.shareutil;

/**
 * App keys of the share platforms. Empty until set: the SDK stand-ins need none.
 */
public class ShareConfig {

    private static final ShareConfig INSTANCE = new ShareConfig();

    private String wxId = "";
    private String weiboAppKey = "";
    private String weiboRedirectUrl = "";
    private String weiboScope = "";

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public String getWxId() {
        return wxId;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public String getWeiboScope() {
        return weiboScope;
    }
}
