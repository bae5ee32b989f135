/*
 * Immutable record of a multi-player round's outcome, read from JSON by the generated Gson adapter
 * and passable as a Parcelable: round, room and game ids plus a list of per-uid values.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GameMultiResult implements Parcelable {

    public abstract long round_id();

    public abstract long game_room_id();

    public abstract String game_id();

    public abstract List<MultiResultData> result();

    public static TypeAdapter<GameMultiResult> typeAdapter(Gson gson) {
        return new AutoValue_GameMultiResult.GsonTypeAdapter(gson);
    }
}
