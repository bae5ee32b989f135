/*
 * Describes one item in LiveEndRewardResult.rewards. name, icon URL and unit text are all required
 * strings, and amount is a primitive int.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveEndRewardInfo implements Parcelable {

    public static TypeAdapter<LiveEndRewardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_LiveEndRewardInfo.GsonTypeAdapter(gson);
    }

    public abstract String name();

    public abstract String icon_url();

    public abstract String unit();

    public abstract int amount();

}
