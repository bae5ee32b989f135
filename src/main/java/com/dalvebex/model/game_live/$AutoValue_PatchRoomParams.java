/*
 * Holds ten nullable room fields as an immutable value and gives it value-based equality, hashing
 * and a readable string form. The constructor stores the references as given and the accessors
 * return them. equals, hashCode and toString all walk the ten fields in the same declaration
 * order. Any field may be null, and each comparison and hash step handles null explicitly.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $AutoValue_PatchRoomParams extends PatchRoomParams {

    /**
     * The fields are final and set only in the constructor, so an instance does not change after
     * creation; the Integer and String references are kept as passed in.
     */
    private final Integer status;
    private final String opponent_uid;
    private final String latest_game_opponent_uid;
    private final String latest_game_id;
    private final Integer mode;
    private final String room_description;
    private final String room_description_url;
    private final String room_background_url;
    private final String game_among_school_room_id;
    private final String game_among_school_room_password;

    /**
     * No argument is checked, so any mix of nulls is accepted, including an instance with all ten
     * fields null.
     */
    $AutoValue_PatchRoomParams(
            @Nullable Integer status,
            @Nullable String opponent_uid,
            @Nullable String latest_game_opponent_uid,
            @Nullable String latest_game_id,
            @Nullable Integer mode,
            @Nullable String room_description,
            @Nullable String room_description_url,
            @Nullable String room_background_url,
            @Nullable String game_among_school_room_id,
            @Nullable String game_among_school_room_password) {
        this.status = status;
        this.opponent_uid = opponent_uid;
        this.latest_game_opponent_uid = latest_game_opponent_uid;
        this.latest_game_id = latest_game_id;
        this.mode = mode;
        this.room_description = room_description;
        this.room_description_url = room_description_url;
        this.room_background_url = room_background_url;
        this.game_among_school_room_id = game_among_school_room_id;
        this.game_among_school_room_password = game_among_school_room_password;
    }

    @Nullable
    @Override
    public Integer status() {
        return status;
    }

    @Nullable
    @Override
    public String opponent_uid() {
        return opponent_uid;
    }

    @Nullable
    @Override
    public String latest_game_opponent_uid() {
        return latest_game_opponent_uid;
    }

    @Nullable
    @Override
    public String latest_game_id() {
        return latest_game_id;
    }

    @Nullable
    @Override
    public Integer mode() {
        return mode;
    }

    @Nullable
    @Override
    public String room_description() {
        return room_description;
    }

    @Nullable
    @Override
    public String room_description_url() {
        return room_description_url;
    }

    @Nullable
    @Override
    public String room_background_url() {
        return room_background_url;
    }

    @Nullable
    @Override
    public String game_among_school_room_id() {
        return game_among_school_room_id;
    }

    @Nullable
    @Override
    public String game_among_school_room_password() {
        return game_among_school_room_password;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with null shown as the text null; e.g. status 1 with
        // everything else null gives PatchRoomParams{status=1, opponent_uid=null, and so on up to
        // game_among_school_room_password=null}.
        return "PatchRoomParams{"
                + "status=" + status + ", "
                + "opponent_uid=" + opponent_uid + ", "
                + "latest_game_opponent_uid=" + latest_game_opponent_uid + ", "
                + "latest_game_id=" + latest_game_id + ", "
                + "mode=" + mode + ", "
                + "room_description=" + room_description + ", "
                + "room_description_url=" + room_description_url + ", "
                + "room_background_url=" + room_background_url + ", "
                + "game_among_school_room_id=" + game_among_school_room_id + ", "
                + "game_among_school_room_password=" + game_among_school_room_password
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type check is against PatchRoomParams rather than this class, and the other side is
        // read through its accessors, so any PatchRoomParams implementation with equal field
        // values counts as equal.
        if (o instanceof PatchRoomParams) {
            PatchRoomParams that = (PatchRoomParams) o;
            // Each pair of fields matches when both are null or when equals holds; the && chain
            // stops at the first mismatch.
            return ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
                    && ((this.opponent_uid == null) ? (that.opponent_uid() == null) : this.opponent_uid.equals(that.opponent_uid()))
                    && ((this.latest_game_opponent_uid == null) ? (that.latest_game_opponent_uid() == null) : this.latest_game_opponent_uid.equals(that.latest_game_opponent_uid()))
                    && ((this.latest_game_id == null) ? (that.latest_game_id() == null) : this.latest_game_id.equals(that.latest_game_id()))
                    && ((this.mode == null) ? (that.mode() == null) : this.mode.equals(that.mode()))
                    && ((this.room_description == null) ? (that.room_description() == null) : this.room_description.equals(that.room_description()))
                    && ((this.room_description_url == null) ? (that.room_description_url() == null) : this.room_description_url.equals(that.room_description_url()))
                    && ((this.room_background_url == null) ? (that.room_background_url() == null) : this.room_background_url.equals(that.room_background_url()))
                    && ((this.game_among_school_room_id == null) ? (that.game_among_school_room_id() == null) : this.game_among_school_room_id.equals(that.game_among_school_room_id()))
                    && ((this.game_among_school_room_password == null) ? (that.game_among_school_room_password() == null) : this.game_among_school_room_password.equals(that.game_among_school_room_password()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1000003, each field's hash (0 for null) is XORed in, and the running value
        // is multiplied by 1000003 before the next field; int overflow wraps silently. equals and
        // this method use the same fields and the same null rule, so equal instances always get
        // equal hashes.
        int h = 1000003;
        h ^= this.status == null ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= this.opponent_uid == null ? 0 : this.opponent_uid.hashCode();
        h *= 1000003;
        h ^= this.latest_game_opponent_uid == null ? 0 : this.latest_game_opponent_uid.hashCode();
        h *= 1000003;
        h ^= this.latest_game_id == null ? 0 : this.latest_game_id.hashCode();
        h *= 1000003;
        h ^= this.mode == null ? 0 : this.mode.hashCode();
        h *= 1000003;
        h ^= this.room_description == null ? 0 : this.room_description.hashCode();
        h *= 1000003;
        h ^= this.room_description_url == null ? 0 : this.room_description_url.hashCode();
        h *= 1000003;
        h ^= this.room_background_url == null ? 0 : this.room_background_url.hashCode();
        h *= 1000003;
        h ^= this.game_among_school_room_id == null ? 0 : this.game_among_school_room_id.hashCode();
        h *= 1000003;
        h ^= this.game_among_school_room_password == null ? 0 : this.game_among_school_room_password.hashCode();
        return h;
    }

}
