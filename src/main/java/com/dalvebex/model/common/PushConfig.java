/*
 * Immutable AutoValue model of push stream settings: a bitrate with max and min percents, a frame
 * rate with a min percent, audio sample and encode rates, and an optional URL parameter override.
 * updatePushConfig changes the override by returning a copy rather than mutating this instance.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PushConfig {


    public abstract int bitRate();

    public abstract int bitRateMaxPercent();

    public abstract int bitRateMinPercent();

    public abstract int fps();

    public abstract int fpsMinPercent();

    public abstract int audioSampleRate();

    public abstract int audioEncodeBitRate();

    @Nullable
    public abstract String pushUrlParamOverride();

    /**
     * 更新url中的参数
     */
    public PushConfig updatePushConfig(String before) {
        // The argument becomes the new pushUrlParamOverride. Every other value is copied from this
        // instance, which stays unchanged, and null is accepted because the property is @Nullable.
        String pushUrlParamOverride = before;
        // The arguments must stay in the declaration order of the accessors above, because the
        // generated constructor is positional.
        return new AutoValue_PushConfig(
                bitRate(),
                bitRateMaxPercent(),
                bitRateMinPercent(),
                fps(),
                fpsMinPercent(),
                audioSampleRate(),
                audioEncodeBitRate(),
                pushUrlParamOverride
        );
    }

    public static TypeAdapter<PushConfig> typeAdapter(Gson gson) {
        return new AutoValue_PushConfig.GsonTypeAdapter(gson);
    }

}
