/*
 * Immutable AutoValue model of room guide timing read from JSON, holding display_interval and
 * display_duration as longs whose units this class does not fix.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RoomGuideConfig {

    public abstract long display_interval();

    public abstract long display_duration();

    public static TypeAdapter<RoomGuideConfig> typeAdapter(Gson gson) {
        return new AutoValue_RoomGuideConfig.GsonTypeAdapter(gson);
    }
}
