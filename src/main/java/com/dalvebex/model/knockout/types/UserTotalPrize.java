/*
 * Holds a user's total prize and rank. typeAdapter returns the nested AutoValue_UserTotalPrize
 * adapter, whose defaults start at zero.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserTotalPrize {

    public abstract float total_prize();

    public abstract int total_prize_user_rank();

    public static TypeAdapter<UserTotalPrize> typeAdapter(Gson gson) {
        return new AutoValue_UserTotalPrize.GsonTypeAdapter(gson);
    }
}
