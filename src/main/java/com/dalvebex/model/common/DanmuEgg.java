/*
 * Wraps one string, easter_egg_word, read from JSON by a Gson adapter. A null value fails
 * AutoValue's non-null check.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DanmuEgg {

    public static TypeAdapter<DanmuEgg> typeAdapter(Gson gson) {
        return new AutoValue_DanmuEgg.GsonTypeAdapter(gson);
    }

    public abstract String easter_egg_word();
}
