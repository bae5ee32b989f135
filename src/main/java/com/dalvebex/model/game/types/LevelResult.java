/*
 * Immutable JSON-mapped value read and written through Gson, holding level and score as Strings
 * plus an optional unit; AutoValue rejects a null level or score when an instance is built.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LevelResult {

    public abstract String level();

    public abstract String score();

    @Nullable
    public abstract String unit();

    public static TypeAdapter<LevelResult> typeAdapter(Gson gson) {
        return new AutoValue_LevelResult.GsonTypeAdapter(gson);
    }

}
