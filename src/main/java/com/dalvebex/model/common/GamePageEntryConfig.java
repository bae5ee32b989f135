/*
 * Describes one entry from getGamePageEntry. icon and url must be present, while night_icon, id
 * and top_icon_url may be null. notice is a primitive flag with no null state.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GamePageEntryConfig {

    public static TypeAdapter<GamePageEntryConfig> typeAdapter(Gson gson) {
        return new AutoValue_GamePageEntryConfig.GsonTypeAdapter(gson);
    }

    public abstract String icon();

    public abstract String url();

    @Nullable
    public abstract String night_icon();

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String top_icon_url();

    public abstract boolean notice();

}
