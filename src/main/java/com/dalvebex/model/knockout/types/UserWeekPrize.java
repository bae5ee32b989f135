/*
 * Holds a user's weekly prize and rank. typeAdapter gives the adapter that reads the keys prize
 * and rank.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserWeekPrize {

    public abstract float prize();

    public abstract int rank();

    public static TypeAdapter<UserWeekPrize> typeAdapter(Gson gson) {
        return new AutoValue_UserWeekPrize.GsonTypeAdapter(gson);
    }
}
