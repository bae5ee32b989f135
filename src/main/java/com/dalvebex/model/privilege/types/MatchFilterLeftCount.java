/*
 * Value type holding one int count; typeAdapter returns the generated Gson adapter that serializes
 * it.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchFilterLeftCount {

    public abstract int match_filter_left_count();

    public static TypeAdapter<MatchFilterLeftCount> typeAdapter(Gson gson) {
        return new AutoValue_MatchFilterLeftCount.GsonTypeAdapter(gson);
    }
}
