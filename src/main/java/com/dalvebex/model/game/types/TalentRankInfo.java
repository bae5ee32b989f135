/*
 * Immutable page of ranking results: a required list of RankItemData entries with score_type and
 * page, plus optional unit, start_at and end_at strings, exchanged as JSON through Gson.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class TalentRankInfo {

    public abstract int score_type();

    public abstract List<RankItemData> rank();

    @Nullable
    public abstract String unit();

    @Nullable
    public abstract String start_at();

    @Nullable
    public abstract String end_at();

    public abstract int page();

    public static TypeAdapter<TalentRankInfo> typeAdapter(Gson gson) {
        return new AutoValue_TalentRankInfo.GsonTypeAdapter(gson);
    }


}
