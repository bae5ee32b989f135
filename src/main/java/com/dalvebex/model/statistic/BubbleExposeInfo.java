/*
 * Holds one bubble exposure for statistics as an immutable value built through create. It passes
 * between Android components as a Parcelable and converts to and from JSON through the Gson
 * adapter that typeAdapter returns.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BubbleExposeInfo implements Parcelable {

    public abstract long uid();

    public abstract int rank();

    /**
     * Unlike rank, expose is a boxed Integer. create takes an int, so values built through create
     * always carry a number here.
     */
    public abstract Integer expose();

    @Nullable
    public abstract String emotion();

    @Nullable
    public abstract String reason();

    public abstract boolean is_living();

    public static BubbleExposeInfo create(long uid, int rank, int expose, String emotion, String reason, boolean living) {
        return new AutoValue_BubbleExposeInfo(uid, rank, expose, emotion, reason, living);
    }

    public static TypeAdapter<BubbleExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_BubbleExposeInfo.GsonTypeAdapter(gson);
    }
}
