/*
 * AutoValue result of a lucky bag: an amount, its unit and an icon URL, none marked nullable, read
 * from JSON through typeAdapter's Gson adapter.
 */
package com.dalvebex.model.gift;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LuckyBagResultInfo {

    public abstract int amount();

    public abstract String unit();

    public abstract String icon_url();

    public static TypeAdapter<LuckyBagResultInfo> typeAdapter(Gson gson) {
        return new AutoValue_LuckyBagResultInfo.GsonTypeAdapter(gson);
    }
}
