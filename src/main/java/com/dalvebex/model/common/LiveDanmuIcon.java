/*
 * Gives an icon URL and its height for LiveConfig.room_danmu. Both are required, and the class is
 * Parcelable.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LiveDanmuIcon implements Parcelable {

    public static TypeAdapter<LiveDanmuIcon> typeAdapter(Gson gson) {
        return new $AutoValue_LiveDanmuIcon.GsonTypeAdapter(gson);
    }

    public abstract String description_icon_url();

    public abstract int description_icon_height();
}
