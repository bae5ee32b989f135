/*
 * Parcelable abstract value type pairing an int amount with a MuyuConfig. typeAdapter returns the
 * Gson adapter kept in $AutoValue_MuyuInfo.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MuyuInfo implements Parcelable {

    public abstract int amount();

    public abstract MuyuConfig config();


    public static TypeAdapter<MuyuInfo> typeAdapter(Gson gson) {
        return new $AutoValue_MuyuInfo.GsonTypeAdapter(gson);
    }
}
