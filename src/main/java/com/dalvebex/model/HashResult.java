/*
 * Abstract value type exposing one hash string; typeAdapter gives Gson an adapter that builds
 * AutoValue_HashResult instances.
 */
package com.dalvebex.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class HashResult {

    public abstract String hash();

    public static TypeAdapter<HashResult> typeAdapter(Gson gson) {
        return new AutoValue_HashResult.GsonTypeAdapter(gson);
    }
}
