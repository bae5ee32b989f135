/*
 * Immutable list of TotalRankItemData entries with a unit and a score_type, either read from JSON
 * through Gson or built in code with create.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class TotalRankInfo {

    @Nullable
    public abstract String unit();

    public abstract int score_type();

    public abstract List<TotalRankItemData> rank();

    public static TypeAdapter<TotalRankInfo> typeAdapter(Gson gson) {
        return new AutoValue_TotalRankInfo.GsonTypeAdapter(gson);
    }

    /**
     * Builds an instance with score_type fixed at 0, so create(null, list).score_type() returns 0.
     * unit may be null, but rank must not be.
     */
    public static TotalRankInfo create(String unit, List<TotalRankItemData> rank) {
        return new AutoValue_TotalRankInfo(unit, 0, rank);
    }
}
