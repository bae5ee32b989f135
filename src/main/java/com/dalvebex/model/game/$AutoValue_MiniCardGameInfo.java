/*
 * Holds a MiniCardGameInfo of two required strings, id and icon_url. The constructor rejects null
 * for either, so equals and hashCode use them directly.
 */
package com.dalvebex.model.game;

abstract class $AutoValue_MiniCardGameInfo extends MiniCardGameInfo {

    private final String id;
    private final String icon_url;

    $AutoValue_MiniCardGameInfo(
            String id,
            String icon_url) {
        // id is checked before icon_url, so with both null the exception reads Null id.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public String toString() {
        return "MiniCardGameInfo{"
                + "id=" + id + ", "
                + "icon_url=" + icon_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any MiniCardGameInfo by value; field order matters only to hashCode, where id is
        // mixed in first.
        if (o instanceof MiniCardGameInfo) {
            MiniCardGameInfo that = (MiniCardGameInfo) o;
            return (this.id.equals(that.id()))
                    && (this.icon_url.equals(that.icon_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.icon_url.hashCode();
        return h$;
    }

}
