/*
 * Immutable home decoration record with optional background, front and level icon URLs plus a
 * support_webp flag; the background and front images each have a plain URL and a webp URL.
 */
package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CpHomeInfo implements Parcelable {

    @Nullable
    public abstract String background_url();

    @Nullable
    public abstract String background_webp_url();

    @Nullable
    public abstract String front_url();

    @Nullable
    public abstract String front_webp_url();

    @Nullable
    public abstract String level_icon_url();

    /**
     * support_webp is a primitive, so unlike the URLs it has no null state.
     */
    public abstract boolean support_webp();

    public static TypeAdapter<CpHomeInfo> typeAdapter(Gson gson) {
        return new AutoValue_CpHomeInfo.GsonTypeAdapter(gson);
    }
}
