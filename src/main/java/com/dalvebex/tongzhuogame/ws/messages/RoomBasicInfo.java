/*
 * Room profile made of a description, a background url and a description url, each nullable so the
 * JSON may omit any of them, with instances coming only from the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RoomBasicInfo {

    abstract public
    @Nullable
    String room_description();

    abstract public
    @Nullable
    String room_background_url();

    abstract public
    @Nullable
    String room_description_url();

    public static TypeAdapter<RoomBasicInfo> typeAdapter(Gson gson) {
        return new AutoValue_RoomBasicInfo.GsonTypeAdapter(gson);
    }
}
