/*
 * Pairs a LoginUser with an official_qq string; the constructor requires both to be non-null, and
 * equals, hashCode and toString use only these two fields.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_LoginUserInfo extends LoginUserInfo {

    private final LoginUser login_user;
    private final String official_qq;

    $$AutoValue_LoginUserInfo(
            LoginUser login_user,
            String official_qq) {
        if (login_user == null) {
            throw new NullPointerException("Null login_user");
        }
        this.login_user = login_user;
        if (official_qq == null) {
            throw new NullPointerException("Null official_qq");
        }
        this.official_qq = official_qq;
    }

    @Override
    public LoginUser login_user() {
        return login_user;
    }

    @Override
    public String official_qq() {
        return official_qq;
    }

    @Override
    public String toString() {
        return "LoginUserInfo{"
                + "login_user=" + login_user + ", "
                + "official_qq=" + official_qq + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof rejects null, and any LoginUserInfo is compared through its accessors.
        if (o instanceof LoginUserInfo) {
            LoginUserInfo that = (LoginUserInfo) o;
            return (this.login_user.equals(that.login_user()))
                    && (this.official_qq.equals(that.official_qq()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // If login_user hashes to 5, the first round gives 1 * 1000003 = 1000003, then 1000003 ^ 5
        // = 1000006, before official_qq is mixed in the same way.
        int h = 1;
        h *= 1000003;
        h ^= login_user.hashCode();
        h *= 1000003;
        h ^= official_qq.hashCode();
        return h;
    }

}
