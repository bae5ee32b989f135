/*
 * Holds one page of PrizeRankData entries with its page number. typeAdapter returns an adapter
 * that falls back to an empty list and page 0.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class WeekPrizeRankData {

    public abstract List<PrizeRankData> rank();

    public abstract int page();

    public static TypeAdapter<WeekPrizeRankData> typeAdapter(Gson gson) {
        return new AutoValue_WeekPrizeRankData.GsonTypeAdapter(gson);
    }
}
