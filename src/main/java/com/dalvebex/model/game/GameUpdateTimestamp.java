/*
 * Immutable pairing of a string id with a long update timestamp, read from JSON by the generated
 * Gson adapter.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameUpdateTimestamp {

    public abstract String id();

    public abstract long update_timestamp();

    public static TypeAdapter<GameUpdateTimestamp> typeAdapter(Gson gson) {
        return new AutoValue_GameUpdateTimestamp.GsonTypeAdapter(gson);
    }
}
