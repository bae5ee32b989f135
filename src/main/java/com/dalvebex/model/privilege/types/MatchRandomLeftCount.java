/*
 * Value type grouping two int counts with two MatchCard values; typeAdapter returns the generated
 * Gson adapter used to read and write it.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchRandomLeftCount {

    public abstract int left_count();

    public abstract int filter_left_count();

    public abstract MatchCard matching_card();

    public abstract MatchCard filter_card();

    public static TypeAdapter<MatchRandomLeftCount> typeAdapter(Gson gson) {
        return new AutoValue_MatchRandomLeftCount.GsonTypeAdapter(gson);
    }
}
