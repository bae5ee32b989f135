/*
 * Declares an immutable value with ten read-only properties (two long identifiers, an int and
 * seven Strings), plus a factory for the Gson adapter that reads and writes it as JSON.
 */
package com.dalvebex.model.challenge;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BatchInfoResult {

    public abstract long id();

    public abstract long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract int gender();

    public abstract String signature();

    public abstract String birthday();

    public abstract String country();

    public abstract String province();

    public abstract String city();

    /**
     * Each call builds a new adapter whose defaults are reset to 0 or null.
     */
    public static TypeAdapter<BatchInfoResult> typeAdapter(Gson gson) {
        return new AutoValue_BatchInfoResult.GsonTypeAdapter(gson);
    }
}
