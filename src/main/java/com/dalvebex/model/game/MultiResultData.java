/*
 * Immutable, Parcelable per-player entry of a multi-player result, with the uid kept as a string
 * and an int value, read from JSON.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MultiResultData implements Parcelable {

    public abstract String uid();

    public abstract int value();

    public static TypeAdapter<MultiResultData> typeAdapter(Gson gson) {
        return new AutoValue_MultiResultData.GsonTypeAdapter(gson);
    }
}
