/*
 * Holds one game exposure for statistics as an immutable value: a string id, a tag, rank, expose
 * and an optional exp string. It can be parcelled or serialised through the Gson adapter from
 * typeAdapter.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GameExposeInfo implements Parcelable {

    /**
     * 最常玩
     */
    public static final int GAME_STATUS_FREQUENTLY = 1;
    /**
     * 新游
     */
    public static final int GAME_STATUS_NEW = 2;
    /**
     * 更多推荐
     */
    public static final int GAME_STATUS_RECMD = 3;


    public abstract String id();

    public abstract int tag();

    public abstract int rank();

    public abstract int expose();

    /**
     * exp may be null. The parcel form records that case with a separate int marker written before
     * the string.
     */
    @Nullable
    public abstract String exp();

    public static GameExposeInfo create(String id, int tag, int rank, int expose, String exp) {
        return new AutoValue_GameExposeInfo(id, tag, rank, expose, exp);
    }

    public static TypeAdapter<GameExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_GameExposeInfo.GsonTypeAdapter(gson);
    }
}
