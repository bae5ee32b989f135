package com.dalvebex.tongzhuogame.shareutil.login.model;

public class WeiboAuthDetail extends AuthDetail {

    private final String avatarLarge;

    public WeiboAuthDetail(String headImageUrl, String avatarLarge) {
        super(headImageUrl);
        this.avatarLarge = avatarLarge;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }
}
