package com.dalvebex.model.group;


abstract class $AutoValue_GroupApplyInnerUserInfo extends GroupApplyInnerUserInfo {

    private final long uid;
    private final String avatar_url;
    private final String username;

    $AutoValue_GroupApplyInnerUserInfo(
            long uid,
            String avatar_url,
            String username) {
        this.uid = uid;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String toString() {
        return "GroupApplyInnerUserInfo{"
                + "uid=" + uid + ", "
                + "avatar_url=" + avatar_url + ", "
                + "username=" + username
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupApplyInnerUserInfo) {
            GroupApplyInnerUserInfo that = (GroupApplyInnerUserInfo) o;
            return (this.uid == that.uid())
                    && (this.avatar_url.equals(that.avatar_url()))
                    && (this.username.equals(that.username()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= avatar_url.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        return h;
    }

}
