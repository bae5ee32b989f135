/*
 * Holds one room list response read by Gson. list and recommend_list carry RoomSummary entries,
 * recommendation carries full RoomInfo objects, and any of the three may be null.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.RoomInfo;

import java.util.List;

@AutoValue
public abstract class RoomListInfo implements Parcelable {

    public static TypeAdapter<RoomListInfo> typeAdapter(Gson gson) {
        return new $AutoValue_RoomListInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract List<RoomSummary> list();

    @Nullable
    public abstract List<RoomInfo> recommendation();

    @Nullable
    public abstract List<RoomSummary> recommend_list();
}
