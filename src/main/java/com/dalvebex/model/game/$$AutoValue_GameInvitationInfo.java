/*
 * Immutable value holding an invitation's name, game id and url, all three required to be
 * non-null. Equality and hashing compare the three strings by value.
 */
package com.dalvebex.model.game;

abstract class $$AutoValue_GameInvitationInfo extends GameInvitationInfo {

    private final String name;
    private final String game_id;
    private final String url;

    $$AutoValue_GameInvitationInfo(
        String name,
        String game_id,
        String url) {
        // The checks run in field order, so if both name and url are null the message is "Null
        // name".
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (game_id == null) {
            throw new NullPointerException("Null game_id");
        }
        this.game_id = game_id;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String game_id() {
        return game_id;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "GameInvitationInfo{"
            + "name=" + name + ", "
            + "game_id=" + game_id + ", "
            + "url=" + url
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the GameInvitationInfo accessors, so any implementation with equal
        // strings is treated as equal. The fields need no null guard because the constructor has
        // already rejected null.
        if (o instanceof GameInvitationInfo) {
            GameInvitationInfo that = (GameInvitationInfo) o;
            return (this.name.equals(that.name()))
                && (this.game_id.equals(that.game_id()))
                && (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // the same field order that equals checks.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.game_id.hashCode();
        h$ *= 1000003;
        h$ ^= this.url.hashCode();
        return h$;
    }

}
