/*
 * Immutable AutoValue wrapper for a required list of WeshineInfo entries, read from JSON under
 * data; the list itself must not be null.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class WeshineData {

    public abstract List<WeshineInfo> data();

    public static TypeAdapter<WeshineData> typeAdapter(Gson gson) {
        return new AutoValue_WeshineData.GsonTypeAdapter(gson);
    }

}
