/*
 * Declares the count result with one int accessor and hands out the Gson adapter that turns it
 * into {"left_count": n}.
 */
package com.dalvebex.model.count_limit.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CountLimitResult {

    public abstract int left_count();

    public static TypeAdapter<CountLimitResult> typeAdapter(Gson gson) {
        return new AutoValue_CountLimitResult.GsonTypeAdapter(gson);
    }
}
