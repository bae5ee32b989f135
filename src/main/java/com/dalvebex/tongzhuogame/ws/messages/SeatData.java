/*
 * Seat change message with an action string, a SeatInfo and a seat id, all nullable so the JSON
 * may omit any of them, with instances coming from the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.SeatInfo;

@AutoValue
abstract public class SeatData {

    abstract public
    @Nullable
    String action();

    abstract public
    @Nullable
    SeatInfo voice_seat();

    abstract public
    @Nullable
    String seat_id();

    public static TypeAdapter<SeatData> typeAdapter(Gson gson) {
        return new AutoValue_SeatData.GsonTypeAdapter(gson);
    }
}
