/*
 * Parcelable abstract wrapper around the skin in use, which may be null. typeAdapter returns the
 * Gson adapter defined in $AutoValue_UsingMuyuSkin, which builds AutoValue_UsingMuyuSkin
 * instances.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UsingMuyuSkin implements Parcelable {

    @Nullable
    public abstract MuyuSkinInfo using_skin();

    public static TypeAdapter<UsingMuyuSkin> typeAdapter(Gson gson) {
        return new $AutoValue_UsingMuyuSkin.GsonTypeAdapter(gson);
    }
}
