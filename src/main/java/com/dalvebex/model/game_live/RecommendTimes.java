/*
 * Immutable wrapper for a single remaining_times count, deserialized from JSON by the
 * AutoValue-generated Gson adapter.
 */
package com.dalvebex.model.game_live;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RecommendTimes {
    public abstract int remaining_times();

    public static TypeAdapter<RecommendTimes> typeAdapter(Gson gson) {
        return new AutoValue_RecommendTimes.GsonTypeAdapter(gson);
    }
}
