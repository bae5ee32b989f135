/*
 * Holds a DanmuGame of three required strings. The constructor rejects any null with a
 * NullPointerException naming the field, so the accessors, equals and hashCode use the fields
 * without null branches.
 */
package com.dalvebex.model.game;

abstract class $AutoValue_MatchGameDanmuData_DanmuGame extends MatchGameDanmuData.DanmuGame {

    private final String id;
    private final String name;
    private final String icon_url;

    $AutoValue_MatchGameDanmuData_DanmuGame(
            String id,
            String name,
            String icon_url) {
        // Checks run in field order, so when several are null the message names the first; e.g. id
        // and name both null reports Null id, and the throw means no object reaches the caller.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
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
    public String name() {
        return name;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public String toString() {
        return "DanmuGame{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "icon_url=" + icon_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any DanmuGame through its accessors; a null returned by another
        // implementation makes String.equals return false rather than throw.
        if (o instanceof MatchGameDanmuData.DanmuGame) {
            MatchGameDanmuData.DanmuGame that = (MatchGameDanmuData.DanmuGame) o;
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.icon_url.equals(that.icon_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each field with no null branch, relying on the constructor's checks.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.icon_url.hashCode();
        return h$;
    }

}
