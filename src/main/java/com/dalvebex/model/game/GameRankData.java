/*
 * Immutable leaderboard page read from JSON by the generated Gson adapter: the ranked GameRankInfo
 * rows and an end_at value kept as an unparsed string.
 */
package com.dalvebex.model.game;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class GameRankData {

    public abstract List<GameRankInfo> data();

    public abstract String end_at();

    public static TypeAdapter<GameRankData> typeAdapter(Gson gson) {
        return new AutoValue_GameRankData.GsonTypeAdapter(gson);
    }
}
