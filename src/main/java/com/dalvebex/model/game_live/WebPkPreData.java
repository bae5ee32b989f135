/*
 * Immutable, Parcelable ranking details read by Gson. The four text fields may be null. The three
 * int fields are primitives, so they always carry a number and can't be null, unlike the text
 * fields.
 */
package com.dalvebex.model.game_live;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WebPkPreData implements Parcelable {
    public static TypeAdapter<WebPkPreData> typeAdapter(Gson gson) {
        return new AutoValue_WebPkPreData.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String brief();

    @Nullable
    public abstract String start_at_txt();

    public abstract int rank_fighting_remaining();

    public abstract int rank_displaying_remaining();

    public abstract int mode();
}
