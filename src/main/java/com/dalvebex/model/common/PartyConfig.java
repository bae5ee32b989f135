/*
 * Immutable AutoValue model of party game settings: a zip URL, a page URL and an update timestamp.
 * Both strings are required, so construction fails if either is null.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PartyConfig {

    public abstract String game_zip_url();

    public abstract String game_url();

    public abstract long update_timestamp();

    public static TypeAdapter<PartyConfig> typeAdapter(Gson gson) {
        return new AutoValue_PartyConfig.GsonTypeAdapter(gson);
    }
}
