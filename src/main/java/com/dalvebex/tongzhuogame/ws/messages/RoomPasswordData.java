/*
 * Room password payload whose password is nullable, so JSON without it still reads, with instances
 * coming only through the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RoomPasswordData {

    abstract public
    @Nullable
    String password();

    public static TypeAdapter<RoomPasswordData> typeAdapter(Gson gson) {
        return new AutoValue_RoomPasswordData.GsonTypeAdapter(gson);
    }
}
