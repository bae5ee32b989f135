/*
 * Holds a lucky bag record id and its remaining seconds. It is Parcelable and parsed from JSON
 * through the generated Gson adapter.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LuckyBagInfo implements Parcelable {

    public abstract long bag_record_id();

    public abstract long remain_seconds();

    public static TypeAdapter<LuckyBagInfo> typeAdapter(Gson gson) {
        return new $AutoValue_LuckyBagInfo.GsonTypeAdapter(gson);
    }

    /**
     * Builds an instance from the fixed values 0 and 60 rather than from JSON.
     */
    public static LuckyBagInfo fake() {
        return new AutoValue_LuckyBagInfo(0, 60);
    }

}
