/*
 * Holds one discussion group exposure for statistics as an immutable, parcelable value with a Gson
 * adapter.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DiscussionGroupExposeInfo implements Parcelable {

    public abstract long id();

    public abstract int rank();

    public abstract int expose();

    public abstract String type();

    /**
     * The my flag becomes the type string: true stores "my" and false stores "hot". Values built
     * here therefore hold only those two strings.
     */
    public static DiscussionGroupExposeInfo create(long id, int rank, int expose, boolean my) {
        return new AutoValue_DiscussionGroupExposeInfo(id, rank, expose, my ? "my" : "hot");
    }

    public static TypeAdapter<DiscussionGroupExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_DiscussionGroupExposeInfo.GsonTypeAdapter(gson);
    }
}
