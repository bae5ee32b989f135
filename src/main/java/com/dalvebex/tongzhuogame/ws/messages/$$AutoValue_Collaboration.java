/*
 * Value of an id, game id, room id and optional server URL, with equals, hashCode and toString
 * built from all four fields. The constructor rejects a null game_id or room_id and accepts a null
 * server_url, so only server_url needs null handling when comparing or hashing.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Collaboration extends Collaboration {

    private final long id;
    private final String game_id;
    private final String room_id;
    private final String server_url;

    /**
     * Checks run in field order, so when both strings are null the exception names game_id.
     */
    $$AutoValue_Collaboration(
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
        return "Collaboration{"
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
        // Matches any Collaboration and reads the other side through its accessors, so a different
        // subclass holding equal values still compares equal.
        if (o instanceof Collaboration) {
            Collaboration that = (Collaboration) o;
            return (this.id == that.id())
                    && (this.game_id.equals(that.game_id()))
                    && (this.room_id.equals(that.room_id()))
                    && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with a null server_url adding
        // 0. The long id is reduced to 32 bits by xoring its halves, so id 5 gives 5 and id 2^32+1
        // gives 0.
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
