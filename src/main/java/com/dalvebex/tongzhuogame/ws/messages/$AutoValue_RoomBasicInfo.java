/*
 * Holds immutable room details: a description, a description URL and a background URL, each of
 * which may be null. toString, equals and hashCode treat two nulls as equal and give a null field
 * a hash contribution of 0.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_RoomBasicInfo extends RoomBasicInfo {

    private final String room_description;

    private final String room_description_url;

    private final String room_background_url;

    /**
     * No null checks are made, so any mix of present and absent values is accepted.
     */
    $AutoValue_RoomBasicInfo(
            @Nullable final String room_description,
            @Nullable final String room_description_url,
            @Nullable final String room_background_url) {
        this.room_description = room_description;
        this.room_description_url = room_description_url;
        this.room_background_url = room_background_url;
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

    @Override
    public String toString() {
        return "RoomBasicInfo{"
                + "room_description=" + room_description
                + ", room_description_url=" + room_description_url
                + ", room_background_url=" + room_background_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomBasicInfo) {
            RoomBasicInfo that = (RoomBasicInfo) o;
            // Each field counts as equal when both are null, or when this side is non-null and
            // equals the other's accessor value. Checking for null first avoids calling equals on
            // a null reference.
            return ((this.room_description == null) ? (that.room_description() == null) : this.room_description.equals(that.room_description()))
                    && ((this.room_description_url == null) ? (that.room_description_url() == null) : this.room_description_url.equals(that.room_description_url()))
                    && ((this.room_background_url == null) ? (that.room_background_url() == null) : this.room_background_url.equals(that.room_background_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null field contributes 0 here. For example, an object with all three fields null
        // hashes to 1000003 multiplied by 1000003 twice, with int overflow.
        h ^= (room_description == null) ? 0 : this.room_description.hashCode();
        h *= 1000003;
        h ^= (room_description_url == null) ? 0 : this.room_description_url.hashCode();
        h *= 1000003;
        h ^= (room_background_url == null) ? 0 : this.room_background_url.hashCode();
        return h;
    }

}
