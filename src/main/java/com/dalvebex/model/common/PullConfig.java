/*
 * Immutable AutoValue model of pull settings read from JSON: a required parameter string and two
 * int durations, targetDuration and maxDuration.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PullConfig {

    public abstract String parameter();

    public abstract int targetDuration();

    public abstract int maxDuration();

    public static TypeAdapter<PullConfig> typeAdapter(Gson gson) {
        return new AutoValue_PullConfig.GsonTypeAdapter(gson);
    }

}
