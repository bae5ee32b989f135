/*
 * Wraps the homepage_banner list that getGameBanner returns. The list is non-null, so a response
 * without it fails to parse.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GamePageConfig {

    public static TypeAdapter<GamePageConfig> typeAdapter(Gson gson) {
        return new AutoValue_GamePageConfig.GsonTypeAdapter(gson);
    }

    public abstract List<BannerInfo> homepage_banner();
}
