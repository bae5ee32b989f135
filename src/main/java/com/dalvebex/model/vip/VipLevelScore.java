/*
 * Abstract value type pairing a level string with an int score. It is Parcelable through
 * AutoValue_VipLevelScore, and Gson handles it through the nested adapter.
 */
package com.dalvebex.model.vip;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VipLevelScore implements Parcelable {

    public abstract String level();

    public abstract int score();

    public static TypeAdapter<VipLevelScore> typeAdapter(Gson gson) {
        return new $AutoValue_VipLevelScore.GsonTypeAdapter(gson);
    }
}
