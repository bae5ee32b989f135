/*
 * Points to a festival resource archive by zip_url, with an optional audio_url, and is parsed from
 * JSON through the adapter returned by typeAdapter.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FestivalData {

    public abstract String zip_url();

    @Nullable
    public abstract String audio_url();

    public static TypeAdapter<FestivalData> typeAdapter(Gson gson) {
        return new AutoValue_FestivalData.GsonTypeAdapter(gson);
    }
}
