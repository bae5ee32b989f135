/*
 * Base implementation of OnMicUser with one required avatar_url; equality and hash depend on that
 * string alone.
 */
package com.dalvebex.model.video;

abstract class $$AutoValue_OnMicUser extends OnMicUser {

    private final String avatar_url;

    $$AutoValue_OnMicUser(
            String avatar_url) {
        // Rejecting null here lets equals and hashCode call avatar_url methods without checks.
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public String toString() {
        return "OnMicUser{"
                + "avatar_url=" + avatar_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OnMicUser with an equal avatar_url string is equal, whichever class implements it.
        if (o instanceof OnMicUser) {
            OnMicUser that = (OnMicUser) o;
            return (this.avatar_url.equals(that.avatar_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For avatar_url "a" the hash is 1000003 ^ "a".hashCode(), that is 1000003 ^ 97.
        int h = 1;
        h *= 1000003;
        h ^= avatar_url.hashCode();
        return h;
    }

}
