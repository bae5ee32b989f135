/*
 * Wraps one optional string, push_url_params_override, which Gson reads through the adapter from
 * typeAdapter. The value may be null.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AppStartPowerInfo {

    @Nullable
    public abstract String push_url_params_override();

    public static TypeAdapter<AppStartPowerInfo> typeAdapter(Gson gson) {
        return new AutoValue_AppStartPowerInfo.GsonTypeAdapter(gson);
    }
}
