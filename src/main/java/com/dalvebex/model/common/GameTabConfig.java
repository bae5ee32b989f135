/*
 * Holds a single optional icon string parsed from JSON by its Gson adapter. A missing icon gives
 * null rather than an error.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameTabConfig {

    public static TypeAdapter<GameTabConfig> typeAdapter(Gson gson) {
        return new AutoValue_GameTabConfig.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String icon();

}
