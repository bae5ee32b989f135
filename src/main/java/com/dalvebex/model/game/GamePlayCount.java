/*
 * Declares the GamePlayCount value type and exposes its Gson adapter through typeAdapter, which
 * builds a new adapter on every call.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GamePlayCount implements PlayCount {

    public static TypeAdapter<GamePlayCount> typeAdapter(Gson gson) {
        return new AutoValue_GamePlayCount.GsonTypeAdapter(gson);
    }
}
