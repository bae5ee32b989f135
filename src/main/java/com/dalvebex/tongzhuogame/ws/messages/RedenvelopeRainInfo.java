/*
 * Red-envelope rain announcement that gives the rain's id and its duration, has no factory, and is
 * read only through the Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RedenvelopeRainInfo {

    public abstract long redenvelope_rain_id();

    public abstract int duration();

    public static TypeAdapter<RedenvelopeRainInfo> typeAdapter(Gson gson) {
        return new AutoValue_RedenvelopeRainInfo.GsonTypeAdapter(gson);
    }
}
