/*
 * Parcelable abstract value type holding four strings for a card. typeAdapter returns the Gson
 * adapter kept in $AutoValue_MuyuCardInfo.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MuyuCardInfo implements Parcelable {

    public abstract String day_words();

    public abstract String color();

    public abstract String lucky_game();

    public abstract String nobleman();

    public static TypeAdapter<MuyuCardInfo> typeAdapter(Gson gson) {
        return new $AutoValue_MuyuCardInfo.GsonTypeAdapter(gson);
    }
}
