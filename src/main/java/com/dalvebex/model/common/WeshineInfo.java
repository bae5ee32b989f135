/*
 * Immutable AutoValue model that pairs an origin and a thumb WeshineGifInfo, both required, with
 * an optional key that mergeKey can replace.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WeshineInfo {

    public abstract WeshineGifInfo origin();

    public abstract WeshineGifInfo thumb();

    @Nullable
    public abstract String key();

    /**
     * Returns a new instance with the same origin and thumb and with key replaced. This instance
     * is not changed, and key may be null.
     */
    public WeshineInfo mergeKey(String key) {
        return new AutoValue_WeshineInfo(origin(), thumb(), key);
    }

    public static TypeAdapter<WeshineInfo> typeAdapter(Gson gson) {
        return new AutoValue_WeshineInfo.GsonTypeAdapter(gson);
    }
}
