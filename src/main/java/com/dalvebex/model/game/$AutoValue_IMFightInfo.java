/*
 * Holds one immutable IMFightInfo value. The constructor stores fifteen fields and each accessor
 * returns its field unchanged. toString, equals and hashCode all walk those same fifteen fields in
 * the same order. Every field except fight_id may be null, so equals and hashCode treat null as a
 * value of its own instead of failing. Equality is checked against any IMFightInfo through its
 * accessors.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

/**
 * Abstract, so it is only instantiated through a subclass; the constructor has package access, so
 * that subclass must sit in this package.
 */
abstract class $AutoValue_IMFightInfo extends IMFightInfo {

    private final String fight_msg_id;
    /**
     * The only primitive field: it cannot be null, equals compares it with ==, and hashCode folds
     * its two 32-bit halves together.
     */
    private final long fight_id;
    private final String fight_status;
    private final String game_id;
    private final String game_name;
    private final String game_icon_url;
    private final String game_double_url;
    private final String game_screen_orientation;
    private final String room_id;
    private final String result_type;
    private final String result_winner_avatar_url;
    private final String play_type;
    /**
     * Boxed Boolean, so it has three states; null hashes as 0 while TRUE and FALSE hash as 1231
     * and 1237, and all three are unequal in equals.
     */
    private final Boolean is_random;
    private final String server_url;
    /**
     * Boxed Long that may be null, unlike fight_id; equal numbers compare equal through
     * Long.equals, not by reference.
     */
    private final Long with_uid;

    /**
     * Takes values positionally in field order with no checks, so every argument except fight_id
     * may be null; swapping two String arguments still compiles, so callers must keep this order.
     */
    $AutoValue_IMFightInfo(
            @Nullable String fight_msg_id,
            long fight_id,
            @Nullable String fight_status,
            @Nullable String game_id,
            @Nullable String game_name,
            @Nullable String game_icon_url,
            @Nullable String game_double_url,
            @Nullable String game_screen_orientation,
            @Nullable String room_id,
            @Nullable String result_type,
            @Nullable String result_winner_avatar_url,
            @Nullable String play_type,
            @Nullable Boolean is_random,
            @Nullable String server_url,
            @Nullable Long with_uid) {
        this.fight_msg_id = fight_msg_id;
        this.fight_id = fight_id;
        this.fight_status = fight_status;
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_icon_url = game_icon_url;
        this.game_double_url = game_double_url;
        this.game_screen_orientation = game_screen_orientation;
        this.room_id = room_id;
        this.result_type = result_type;
        this.result_winner_avatar_url = result_winner_avatar_url;
        this.play_type = play_type;
        this.is_random = is_random;
        this.server_url = server_url;
        this.with_uid = with_uid;
    }

    @Nullable
    @Override
    public String fight_msg_id() {
        return fight_msg_id;
    }

    @Override
    public long fight_id() {
        return fight_id;
    }

    @Nullable
    @Override
    public String fight_status() {
        return fight_status;
    }

    @Nullable
    @Override
    public String game_id() {
        return game_id;
    }

    @Nullable
    @Override
    public String game_name() {
        return game_name;
    }

    @Nullable
    @Override
    public String game_icon_url() {
        return game_icon_url;
    }

    @Nullable
    @Override
    public String game_double_url() {
        return game_double_url;
    }

    @Nullable
    @Override
    public String game_screen_orientation() {
        return game_screen_orientation;
    }

    @Nullable
    @Override
    public String room_id() {
        return room_id;
    }

    @Nullable
    @Override
    public String result_type() {
        return result_type;
    }

    @Nullable
    @Override
    public String result_winner_avatar_url() {
        return result_winner_avatar_url;
    }

    @Nullable
    @Override
    public String play_type() {
        return play_type;
    }

    @Nullable
    @Override
    public Boolean is_random() {
        return is_random;
    }

    @Nullable
    @Override
    public String server_url() {
        return server_url;
    }

    @Nullable
    @Override
    public Long with_uid() {
        return with_uid;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation, so a missing value and
        // the string "null" print alike.
        return "IMFightInfo{"
                + "fight_msg_id=" + fight_msg_id + ", "
                + "fight_id=" + fight_id + ", "
                + "fight_status=" + fight_status + ", "
                + "game_id=" + game_id + ", "
                + "game_name=" + game_name + ", "
                + "game_icon_url=" + game_icon_url + ", "
                + "game_double_url=" + game_double_url + ", "
                + "game_screen_orientation=" + game_screen_orientation + ", "
                + "room_id=" + room_id + ", "
                + "result_type=" + result_type + ", "
                + "result_winner_avatar_url=" + result_winner_avatar_url + ", "
                + "play_type=" + play_type + ", "
                + "is_random=" + is_random + ", "
                + "server_url=" + server_url + ", "
                + "with_uid=" + with_uid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any IMFightInfo, not only this class, reading the other side through its
        // accessors; other types and null fall through to false.
        if (o instanceof IMFightInfo) {
            IMFightInfo that = (IMFightInfo) o;
            // A nullable field matches when both sides are null or when this side's equals accepts
            // the other; the && chain stops at the first differing field.
            return ((this.fight_msg_id == null) ? (that.fight_msg_id() == null) : this.fight_msg_id.equals(that.fight_msg_id()))
                    && (this.fight_id == that.fight_id())
                    && ((this.fight_status == null) ? (that.fight_status() == null) : this.fight_status.equals(that.fight_status()))
                    && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
                    && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
                    && ((this.game_icon_url == null) ? (that.game_icon_url() == null) : this.game_icon_url.equals(that.game_icon_url()))
                    && ((this.game_double_url == null) ? (that.game_double_url() == null) : this.game_double_url.equals(that.game_double_url()))
                    && ((this.game_screen_orientation == null) ? (that.game_screen_orientation() == null) : this.game_screen_orientation.equals(that.game_screen_orientation()))
                    && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
                    && ((this.result_type == null) ? (that.result_type() == null) : this.result_type.equals(that.result_type()))
                    && ((this.result_winner_avatar_url == null) ? (that.result_winner_avatar_url() == null) : this.result_winner_avatar_url.equals(that.result_winner_avatar_url()))
                    && ((this.play_type == null) ? (that.play_type() == null) : this.play_type.equals(that.play_type()))
                    && ((this.is_random == null) ? (that.is_random() == null) : this.is_random.equals(that.is_random()))
                    && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()))
                    && ((this.with_uid == null) ? (that.with_uid() == null) : this.with_uid.equals(that.with_uid()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in declaration order it multiplies by 1000003 and XORs in the field's
        // hash, so the same values in different fields give different results; int overflow just
        // wraps.
        int h$ = 1;
        h$ *= 1000003;
        // Null contributes 0, matching equals, where two null fields count as equal.
        h$ ^= (fight_msg_id == null) ? 0 : this.fight_msg_id.hashCode();
        h$ *= 1000003;
        // Folds the high half of the long into the low half before the compound assignment narrows
        // to int; e.g. fight_id 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, whose low 32
        // bits, 3, are XORed in.
        h$ ^= (fight_id >>> 32) ^ fight_id;
        h$ *= 1000003;
        h$ ^= (fight_status == null) ? 0 : this.fight_status.hashCode();
        h$ *= 1000003;
        h$ ^= (game_id == null) ? 0 : this.game_id.hashCode();
        h$ *= 1000003;
        h$ ^= (game_name == null) ? 0 : this.game_name.hashCode();
        h$ *= 1000003;
        h$ ^= (game_icon_url == null) ? 0 : this.game_icon_url.hashCode();
        h$ *= 1000003;
        h$ ^= (game_double_url == null) ? 0 : this.game_double_url.hashCode();
        h$ *= 1000003;
        h$ ^= (game_screen_orientation == null) ? 0 : this.game_screen_orientation.hashCode();
        h$ *= 1000003;
        h$ ^= (room_id == null) ? 0 : this.room_id.hashCode();
        h$ *= 1000003;
        h$ ^= (result_type == null) ? 0 : this.result_type.hashCode();
        h$ *= 1000003;
        h$ ^= (result_winner_avatar_url == null) ? 0 : this.result_winner_avatar_url.hashCode();
        h$ *= 1000003;
        h$ ^= (play_type == null) ? 0 : this.play_type.hashCode();
        h$ *= 1000003;
        h$ ^= (is_random == null) ? 0 : this.is_random.hashCode();
        h$ *= 1000003;
        h$ ^= (server_url == null) ? 0 : this.server_url.hashCode();
        h$ *= 1000003;
        h$ ^= (with_uid == null) ? 0 : this.with_uid.hashCode();
        return h$;
    }

}
