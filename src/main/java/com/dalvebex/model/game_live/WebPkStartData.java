/*
 * Immutable, Parcelable pair of int counters read by Gson, the same two remaining values that
 * WebPkPreData also carries, without its text or mode.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WebPkStartData implements Parcelable {
    public static TypeAdapter<WebPkStartData> typeAdapter(Gson gson) {
        return new AutoValue_WebPkStartData.GsonTypeAdapter(gson);
    }

    public abstract int rank_fighting_remaining();

    public abstract int rank_displaying_remaining();
}
