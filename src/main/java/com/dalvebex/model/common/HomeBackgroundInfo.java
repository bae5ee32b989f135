/*
 * Holds two optional image URLs, top_webp_url and background_icon_url, for one home background.
 * HomeThemeInfo nests one for daytime and one for night, and the class is Parcelable so it can
 * pass between Android components.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HomeBackgroundInfo implements Parcelable {

    public static TypeAdapter<HomeBackgroundInfo> typeAdapter(Gson gson) {
        return new $AutoValue_HomeBackgroundInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String top_webp_url();

    @Nullable
    public abstract String background_icon_url();

}
