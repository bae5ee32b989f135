/*
 * Wraps a single RoomInfo. It is Parcelable and read from JSON through the adapter returned by
 * typeAdapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MyLiveInfo implements Parcelable {

    public abstract RoomInfo room_info();

    public static TypeAdapter<MyLiveInfo> typeAdapter(Gson gson) {
        return new $AutoValue_MyLiveInfo.GsonTypeAdapter(gson);
    }
}
