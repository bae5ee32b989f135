/*
 * Immutable, Parcelable AutoValue model of an ID card record with required id_card and name
 * strings, read through the $AutoValue_ generated Gson adapter.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class YzhIdcardInfo implements Parcelable {

    public abstract String id_card();

    public abstract String name();

    public static TypeAdapter<YzhIdcardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_YzhIdcardInfo.GsonTypeAdapter(gson);
    }
}
