/*
 * Immutable score patch with an optional event detail, built from a score string or read from
 * JSON.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GamePatchInfo {

    public abstract float score();

    @Nullable
    public abstract String event_detail();

    public static GamePatchInfo createPatchInfo(String score, String eventDetail) {
        // Rounds to two decimals through an int: "3.14159" gives 314.159, rounds to 314, then
        // 3.14. A non-numeric string throws NumberFormatException, and Math.round saturates scores
        // beyond roughly 21 million.
        float f = (float) Math.round(Float.valueOf(score) * 100) / 100;
        return new AutoValue_GamePatchInfo(f, eventDetail);
    }

    public static TypeAdapter<GamePatchInfo> typeAdapter(Gson gson) {
        return new AutoValue_GamePatchInfo.GsonTypeAdapter(gson);
    }
}
