/*
 * Immutable AutoValue holder for one boolean log setting, upload, which is read from JSON through
 * the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LogConfig {

    public abstract boolean upload();

    public static TypeAdapter<LogConfig> typeAdapter(Gson gson) {
        return new AutoValue_LogConfig.GsonTypeAdapter(gson);
    }

}
