/*
 * Wraps a single integer count of revive cards and exposes a static Gson adapter factory for it.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ReviveCardCount {

    public abstract int count();

    public static TypeAdapter<ReviveCardCount> typeAdapter(Gson gson) {
        return new AutoValue_ReviveCardCount.GsonTypeAdapter(gson);
    }
}
