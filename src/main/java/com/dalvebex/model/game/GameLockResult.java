/*
 * Immutable result holding a single unlock flag, read from JSON through its Gson type adapter.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameLockResult {
    public abstract boolean unlock();

    public static TypeAdapter<GameLockResult> typeAdapter(Gson gson) {
        return new AutoValue_GameLockResult.GsonTypeAdapter(gson);
    }
}
