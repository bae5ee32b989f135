package com.dalvebex.model.auth;

import android.support.annotation.Nullable;

abstract class $AutoValue_WxUserInfo extends WxUserInfo {

    private final String openid;
    private final String nickname;
    private final String headimgurl;

    $AutoValue_WxUserInfo(
            @Nullable String openid,
            @Nullable String nickname,
            @Nullable String headimgurl) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    @Nullable
    @Override
    public String openid() {
        return openid;
    }

    @Nullable
    @Override
    public String nickname() {
        return nickname;
    }

    @Nullable
    @Override
    public String headimgurl() {
        return headimgurl;
    }

    @Override
    public String toString() {
        return "WxUserInfo{"
                + "openid=" + openid
                + ", nickname=" + nickname
                + ", headimgurl=" + headimgurl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WxUserInfo) {
            WxUserInfo that = (WxUserInfo) o;
            return (this.openid == null ? that.openid() == null : this.openid.equals(that.openid()))
                    && (this.nickname == null ? that.nickname() == null : this.nickname.equals(that.nickname()))
                    && (this.headimgurl == null ? that.headimgurl() == null : this.headimgurl.equals(that.headimgurl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (openid == null) ? 0 : openid.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (headimgurl == null) ? 0 : headimgurl.hashCode();
        return h;
    }
}
