/*
 * Holds one feed item exposure for statistics as an immutable value with a string id, rank, expose
 * and an extra int loc. It is parcelable and has a Gson type adapter.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FeedExposeInfo implements Parcelable {

    public abstract String id();

    public abstract int rank();

    public abstract int expose();

    public abstract int loc();

    public static FeedExposeInfo create(String id, int rank, int expose, int loc) {
        return new AutoValue_FeedExposeInfo(id, rank, expose, loc);
    }

    /**
     * The returned adapter is built around the supplied Gson instance.
     */
    public static TypeAdapter<FeedExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_FeedExposeInfo.GsonTypeAdapter(gson);
    }
}
