/*
 * Immutable, Parcelable AutoValue model of a contract with a required url and title; its Gson
 * adapter comes from the $AutoValue_ generated class.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class YzhContractInfo implements Parcelable {

    public abstract String url();

    public abstract String title();

    public static TypeAdapter<YzhContractInfo> typeAdapter(Gson gson) {
        return new $AutoValue_YzhContractInfo.GsonTypeAdapter(gson);
    }
}
