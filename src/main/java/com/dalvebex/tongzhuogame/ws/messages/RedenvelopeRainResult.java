/*
 * Red-envelope rain tally of redenvelope_count and bind_coins, read only from JSON since it has no
 * factory, and Parcelable.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RedenvelopeRainResult implements Parcelable {

    public abstract int redenvelope_count();

    public abstract int bind_coins();

    public static TypeAdapter<RedenvelopeRainResult> typeAdapter(Gson gson) {
        return new $AutoValue_RedenvelopeRainResult.GsonTypeAdapter(gson);
    }
}
