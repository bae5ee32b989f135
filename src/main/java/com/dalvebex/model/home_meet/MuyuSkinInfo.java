/*
 * Parcelable abstract value type for a skin, with id, name and icon URL strings. typeAdapter
 * returns the Gson adapter kept in $AutoValue_MuyuSkinInfo.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MuyuSkinInfo implements Parcelable {

    public abstract String skin_id();

    public abstract String name();

    public abstract String icon_url();

    public static TypeAdapter<MuyuSkinInfo> typeAdapter(Gson gson) {
        return new $AutoValue_MuyuSkinInfo.GsonTypeAdapter(gson);
    }
}
