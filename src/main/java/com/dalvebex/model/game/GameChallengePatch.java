/*
 * Immutable single-field payload carrying an integer status, serialized through the AutoValue Gson
 * adapter from typeAdapter; STATUS_END is its only named status value.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameChallengePatch {

    public static final int STATUS_END = 1;

    public abstract int status();

    public static GameChallengePatch create(int status) {
        return new AutoValue_GameChallengePatch(status);
    }

    public static TypeAdapter<GameChallengePatch> typeAdapter(Gson gson) {
        return new AutoValue_GameChallengePatch.GsonTypeAdapter(gson);
    }
}
