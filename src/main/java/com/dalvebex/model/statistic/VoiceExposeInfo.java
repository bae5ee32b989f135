/*
 * Holds one voice exposure for statistics as an immutable value of id, rank and expose. create
 * builds it, and it can be parcelled or converted with the Gson adapter that typeAdapter returns.
 */
package com.dalvebex.model.statistic;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VoiceExposeInfo implements Parcelable {

    public abstract long id();

    public abstract int rank();

    public abstract int expose();

    public static VoiceExposeInfo create(long id, int rank, int expose) {
        return new AutoValue_VoiceExposeInfo(id, rank, expose);
    }

    public static TypeAdapter<VoiceExposeInfo> typeAdapter(Gson gson) {
        return new AutoValue_VoiceExposeInfo.GsonTypeAdapter(gson);
    }
}
