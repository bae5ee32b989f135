/*
 * Immutable, Parcelable carrier of a single game_id, built with create or read from JSON via
 * typeAdapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WsGameData implements Parcelable {
    public abstract String game_id();

    public static WsGameData create(String gameId) {
        return new AutoValue_WsGameData(gameId);
    }

    public static TypeAdapter<WsGameData> typeAdapter(Gson gson) {
        return new $AutoValue_WsGameData.GsonTypeAdapter(gson);
    }
}
