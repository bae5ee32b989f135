/*
 * Holds one exposure in the recommendation list as an immutable value keyed by uid, with rank and
 * expose. It can be used as a Parcelable and through the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RecommendExposeInfo implements Parcelable {

    public abstract long uid();

    public abstract int rank();

    public abstract int expose();

    public static RecommendExposeInfo create(long uid, int rank, int expose) {
        return new AutoValue_RecommendExposeInfo(uid, rank, expose);
    }

    public static TypeAdapter<RecommendExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_RecommendExposeInfo.GsonTypeAdapter(gson);
    }
}
