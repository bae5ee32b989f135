/*
 * Holds an immutable MatchGameDanmuData value of eight nullable fields, two of them DanmuUser
 * values and one a DanmuGame. The constructor stores every argument without checks and the
 * accessors return them. toString, equals and hashCode walk the eight fields in declaration order,
 * treating null as equal only to null. Equality of the whole therefore rests on the equals of each
 * nested value.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.gift.RingGift;

/**
 * Abstract; only a subclass in this package can call its constructor.
 */
abstract class $AutoValue_MatchGameDanmuData extends MatchGameDanmuData {

    private final String type;
    /**
     * user and cp_user share the DanmuUser type but are separate fields, compared and hashed on
     * their own, so swapping them gives a different value.
     */
    private final DanmuUser user;
    private final DanmuGame game_info;
    /**
     * Boxed Long, so a missing room id is null rather than 0, and null and 0L are unequal in
     * equals.
     */
    private final Long room_id;
    private final String room_game_name;
    private final DanmuStyleInfo data;
    private final DanmuUser cp_user;
    private final RingGift ring_info;

    /**
     * Stores arguments positionally with no null checks; a null user or game_info is accepted here
     * even though those nested values reject some null fields in their own constructors.
     */
    $AutoValue_MatchGameDanmuData(
            @Nullable String type,
            @Nullable DanmuUser user,
            @Nullable DanmuGame game_info,
            @Nullable Long room_id,
            @Nullable String room_game_name,
            @Nullable DanmuStyleInfo data,
            @Nullable DanmuUser cp_user,
            @Nullable RingGift ring_info) {
        this.type = type;
        this.user = user;
        this.game_info = game_info;
        this.room_id = room_id;
        this.room_game_name = room_game_name;
        this.data = data;
        this.cp_user = cp_user;
        this.ring_info = ring_info;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public DanmuUser user() {
        return user;
    }

    @Nullable
    @Override
    public DanmuGame game_info() {
        return game_info;
    }

    @Nullable
    @Override
    public Long room_id() {
        return room_id;
    }

    @Nullable
    @Override
    public String room_game_name() {
        return room_game_name;
    }

    @Nullable
    @Override
    public DanmuStyleInfo data() {
        return data;
    }

    @Nullable
    @Override
    public DanmuUser cp_user() {
        return cp_user;
    }

    @Nullable
    @Override
    public RingGift ring_info() {
        return ring_info;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString; null fields print as null.
        return "MatchGameDanmuData{"
                + "type=" + type + ", "
                + "user=" + user + ", "
                + "game_info=" + game_info + ", "
                + "room_id=" + room_id + ", "
                + "room_game_name=" + room_game_name + ", "
                + "data=" + data + ", "
                + "cp_user=" + cp_user + ", "
                + "ring_info=" + ring_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MatchGameDanmuData is accepted and read through its accessors; other types and null
        // give false.
        if (o instanceof MatchGameDanmuData) {
            MatchGameDanmuData that = (MatchGameDanmuData) o;
            // For user, game_info, data, cp_user and ring_info, equality is whatever those types'
            // equals decide; type, room_id and room_game_name use String and Long equals.
            return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
                    && ((this.game_info == null) ? (that.game_info() == null) : this.game_info.equals(that.game_info()))
                    && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
                    && ((this.room_game_name == null) ? (that.room_game_name() == null) : this.room_game_name.equals(that.room_game_name()))
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.cp_user == null) ? (that.cp_user() == null) : this.cp_user.equals(that.cp_user()))
                    && ((this.ring_info == null) ? (that.ring_info() == null) : this.ring_info.equals(that.ring_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR scheme in the field order used by equals, with 0 for
        // null, so equal instances hash alike as long as the nested types keep equals and hashCode
        // consistent.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : this.type.hashCode();
        h$ *= 1000003;
        h$ ^= (user == null) ? 0 : this.user.hashCode();
        h$ *= 1000003;
        h$ ^= (game_info == null) ? 0 : this.game_info.hashCode();
        h$ *= 1000003;
        h$ ^= (room_id == null) ? 0 : this.room_id.hashCode();
        h$ *= 1000003;
        h$ ^= (room_game_name == null) ? 0 : this.room_game_name.hashCode();
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (cp_user == null) ? 0 : this.cp_user.hashCode();
        h$ *= 1000003;
        h$ ^= (ring_info == null) ? 0 : this.ring_info.hashCode();
        return h$;
    }

}
