/*
 * Groups four int audio settings: target and max duration, sample rate and encode bit rate. The
 * code gives no units, and Gson maps them through typeAdapter.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AudioConfig {

    public abstract int targetDuration();

    public abstract int maxDuration();

    public abstract int audioSampleRate();

    public abstract int audioEncodeBitRate();

    public static TypeAdapter<AudioConfig> typeAdapter(Gson gson) {
        return new AutoValue_AudioConfig.GsonTypeAdapter(gson);
    }
}
