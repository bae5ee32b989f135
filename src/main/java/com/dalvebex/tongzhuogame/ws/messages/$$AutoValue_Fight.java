/*
 * Value of an id, game id, room id and nullable server URL, read through accessors and compared
 * and hashed by all four fields. game_id and room_id are guaranteed non-null by the constructor,
 * so only server_url is handled null-safely.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Fight extends Fight {

    private final long id;
    private final String game_id;
    private final String room_id;
    private final String server_url;

    /**
     * A null game_id or room_id throws NullPointerException with a message naming it; server_url
     * is stored as given, possibly null.
     */
    $$AutoValue_Fight(
            long id,
            String game_id,
            String room_id,
            @Nullable String server_url) {
        this.id = id;
        if (game_id == null) {
            throw new NullPointerException("Null game_id");
        }
        this.game_id = game_id;
        if (room_id == null) {
            throw new NullPointerException("Null room_id");
        }
        this.room_id = room_id;
        this.server_url = server_url;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String game_id() {
        return game_id;
    }

    @Override
    public String room_id() {
        return room_id;
    }

    @Nullable
    @Override
    public String server_url() {
        return server_url;
    }

    @Override
    public String toString() {
        return "Fight{"
                + "id=" + id
                + ", game_id=" + game_id
                + ", room_id=" + room_id
                + ", server_url=" + server_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Fight) {
            Fight that = (Fight) o;
            // server_url is compared null-safely: two nulls match, and a null against a non-null
            // does not.
            return (this.id == that.id())
                    && (this.game_id.equals(that.game_id()))
                    && (this.room_id.equals(that.room_id()))
                    && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes id, game_id, room_id and server_url in that order with multiplier 1000003; a null
        // server_url adds 0, and id folds its high and low 32 bits together by xor.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= game_id.hashCode();
        h *= 1000003;
        h ^= room_id.hashCode();
        h *= 1000003;
        h ^= (server_url == null) ? 0 : server_url.hashCode();
        return h;
    }

}
