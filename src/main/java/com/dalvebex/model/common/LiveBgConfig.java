/*
 * Pairs a live background image with its preview. Instances come either from getLiveBgConfig or
 * from create.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveBgConfig {

    public static TypeAdapter<LiveBgConfig> typeAdapter(Gson gson) {
        return new AutoValue_LiveBgConfig.GsonTypeAdapter(gson);
    }

    /**
     * Both arguments must be non-null, or AutoValue's constructor throws NullPointerException.
     */
    public static LiveBgConfig create(String bg, String preview) {
        return new AutoValue_LiveBgConfig(bg, preview);
    }

    public abstract String bg();

    public abstract String preview();
}
