/*
 * Immutable wrapper that pairs one required TotalRankItemData with an int type, an int spanSize
 * and an optional unit, and can be serialized through Gson.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TotalRankItemMapper {

    public abstract int spanSize();

    public abstract int type();

    public abstract TotalRankItemData data();

    @Nullable
    public abstract String unit();

    public static TypeAdapter<TotalRankItemMapper> typeAdapter(Gson gson) {
        return new AutoValue_TotalRankItemMapper.GsonTypeAdapter(gson);
    }

    /**
     * Always sets spanSize to 0: create(1, data, null) yields spanSize() 0, type() 1 and unit()
     * null, while a null data is rejected.
     */
    public static TotalRankItemMapper create(int type, TotalRankItemData data, String unit) {
        return new AutoValue_TotalRankItemMapper(0, type, data, unit);
    }
}
