/*
 * Immutable seat record from a room, parsed from JSON through a Gson adapter and parcelable for
 * Android. Every field may be null. The int constants give the meaning of status and voice_status.
 * equals and hashCode both depend on seat_id, so seat_id must be set before instances are compared
 * or stored in hash collections.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

@AutoValue
public abstract class SeatInfo implements Parcelable {

    /**
     * Values of status(): an empty seat, a seat taken by a user, and a locked seat.
     */
    public static final int STATUS_FREE = 0;
    public static final int STATUS_USER = 1;
    public static final int STATUS_LOCKED = 2;

    public static final int VOICE_STATUS_OPEN = 0;
    public static final int VOICE_STATUS_CLOSE = 1;

    public static final String ACTION_DOWN = "down";
    public static final String ACTION_UP = "up";
    public static final String ACTION_LOCK = "lock";
    public static final String ACTION_KICK = "kick";
    public static final String ACTION_OPEN = "open"; // 解除 lock
    public static final String ACTION_VOICE_OFF = "voice_off";
    public static final String ACTION_VOICE_ON = "voice_on";
    public static final String ACTION_USER_VOICE_OFF = "user_voice_off";
    public static final String ACTION_USER_VOICE_ON = "user_voice_on";

    @Nullable
    public abstract String seat_id();

    @Nullable
    public abstract Integer status();

    @Nullable
    public abstract Long uid();

    @Nullable
    public abstract BasicUser user();

    @Nullable
    public abstract Integer voice_status(); // 0:可发言 1:禁言

    /**
     * Returns the adapter that Gson registers for SeatInfo, which reads JSON keys matching the
     * accessor names such as seat_id.
     */
    public static TypeAdapter<SeatInfo> typeAdapter(Gson gson) {
        return new $AutoValue_SeatInfo.GsonTypeAdapter(gson);
    }

    /**
     * Equality covers seat_id, status, uid and voice_status, and leaves out user. A null seat_id
     * on this object throws a NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SeatInfo)) {
            return false;
        }
        if (!seat_id().equals(((SeatInfo) obj).seat_id())) {
            return false;
        }
        if (status() != ((SeatInfo) obj).status()) {
            return false;
        }
        // Two null uids count as equal, but a null uid paired with a set one does not.
        if (uid() != null && ((SeatInfo) obj).uid() != null) {
            if (!uid().equals(((SeatInfo) obj).uid())) {
                return false;
            }
        } else if (uid() != null || ((SeatInfo) obj).uid() != null) {
            return false;
        }
        return voice_status() == null ? ((SeatInfo) obj).voice_status() == null
                : voice_status().equals(((SeatInfo) obj).voice_status());
    }

    @Override
    public int hashCode() {
        // Uses only seat_id, which equals also requires to match, so equal seats always share a
        // hash; a null seat_id throws here too.
        return seat_id().hashCode();
    }
}
