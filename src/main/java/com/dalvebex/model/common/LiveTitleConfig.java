/*
 * Holds four required string lists from getLiveTitleConfig: categories plus plain, party and wolf
 * party templates. A null list fails when the object is built.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LiveTitleConfig {

    public static TypeAdapter<LiveTitleConfig> typeAdapter(Gson gson) {
        return new AutoValue_LiveTitleConfig.GsonTypeAdapter(gson);
    }

    public abstract List<String> category();

    public abstract List<String> template();

    public abstract List<String> party_template();

    public abstract List<String> wolf_party_template();
}
