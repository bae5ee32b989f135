/*
 * Immutable value holding a login user's numeric id, username and avatar URL, with accessors, a
 * readable toString and value-based equality. The constructor rejects null strings, so equals and
 * hashCode can call methods on both string fields without null checks.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_LoginUserInfo_LoginUser extends LoginUserInfo.LoginUser {

    private final int id;
    private final String username;
    private final String avatar_url;

    /**
     * Fails fast with NullPointerException naming the field if username or avatar_url is null; id
     * is a primitive and needs no check.
     */
    $$AutoValue_LoginUserInfo_LoginUser(
            int id,
            String username,
            String avatar_url)
    {
        this.id = id;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public String toString() {
        return "LoginUser{"
                + "id=" + id
                + ", username=" + username
                + ", avatar_url=" + avatar_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of any LoginUserInfo.LoginUser, so another implementation
        // holding the same id, username and avatar_url counts as equal.
        if (o instanceof LoginUserInfo.LoginUser) {
            LoginUserInfo.LoginUser that = (LoginUserInfo.LoginUser) o;
            return (this.id == that.id())
                    && (this.username.equals(that.username()))
                    && (this.avatar_url.equals(that.avatar_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing. For id 5 the first step
        // gives 1000003 ^ 5 = 1000006, which is then multiplied again before username's hash is
        // folded in, wrapping on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        h ^= this.avatar_url.hashCode();
        return h;
    }

}
