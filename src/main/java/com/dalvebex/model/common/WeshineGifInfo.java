/*
 * Immutable, Parcelable AutoValue model of one gif rendition: int w and h and an optional gif
 * string. Its Gson adapter comes from the $AutoValue_ generated class.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WeshineGifInfo implements Parcelable {

    public abstract int w();

    public abstract int h();

    @Nullable
    public abstract String gif();

    public static TypeAdapter<WeshineGifInfo> typeAdapter(Gson gson) {
        return new $AutoValue_WeshineGifInfo.GsonTypeAdapter(gson);
    }
}
