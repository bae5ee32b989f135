/*
 * Holds one live room exposure for statistics as an immutable, parcelable value with a Gson
 * adapter. It carries a long id, three ints and the has_packet flag.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveExposeInfo implements Parcelable {

    /**
     * These are named codes 1 to 3. create does not check that is_follow holds one of them, so any
     * int is accepted.
     */
    public static final int FOLLOW = 1;
    public static final int UNFOLLOW = 2;
    public static final int FRIEND = 3;

    public abstract long id();

    public abstract int is_follow();

    public abstract int rank();

    public abstract int expose();

    public abstract boolean has_packet();

    public static LiveExposeInfo create(long id, int is_follow, int rank, int expose, boolean has_packet) {
        return new AutoValue_LiveExposeInfo(id, is_follow, rank, expose, has_packet);
    }

    public static TypeAdapter<LiveExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_LiveExposeInfo.GsonTypeAdapter(gson);
    }
}
