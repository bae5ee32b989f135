/*
 * Parcelable value type, read from JSON by an AutoValue-generated Gson adapter, for a room
 * activity: optional url, id, avatar and icon strings; primitive score, remaining seconds and
 * multiple; and two optional boxed durations.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RoomActivityInfo implements Parcelable {

    @Nullable
    public abstract String url();

    @Nullable
    public abstract String id();

    public abstract long score();

    public abstract long remain_seconds();

    public abstract int multiple();

    @Nullable
    public abstract String user_avatar_url();

    @Nullable
    public abstract String icon();

    /**
     * Boxed Long rather than long, so a missing duration stays null instead of reading as 0.
     */
    @Nullable
    public abstract Long duration_seconds();

    @Nullable
    public abstract Long new_duration_seconds();

    public static TypeAdapter<RoomActivityInfo> typeAdapter(Gson gson) {
        return new $AutoValue_RoomActivityInfo.GsonTypeAdapter(gson);
    }
}
