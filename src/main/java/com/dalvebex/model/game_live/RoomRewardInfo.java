/*
 * Parcelable value type, read from JSON by an AutoValue-generated Gson adapter, for a room reward:
 * a multiplier, description text and icon, a pick flag, an optional bag given by id, name and
 * icon, two upgrade-card flags, and remaining and online times.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RoomRewardInfo implements Parcelable {

    public abstract int multiple_times();

    @Nullable
    public abstract String desc_icon_url();

    @Nullable
    public abstract String desc();

    public abstract boolean can_pick();

    @Nullable
    public abstract String bag_id();

    @Nullable
    public abstract String bag_name();

    @Nullable
    public abstract String bag_icon_url();

    public abstract boolean is_buy_upgrade_card();

    public abstract boolean pick_need_upgrade_card();

    public abstract long remain_seconds();

    public abstract long online_duration();

    /**
     * The adapter comes from the $-prefixed generated class, as in the other Parcelable types of
     * this package.
     */
    public static TypeAdapter<RoomRewardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_RoomRewardInfo.GsonTypeAdapter(gson);
    }
}
