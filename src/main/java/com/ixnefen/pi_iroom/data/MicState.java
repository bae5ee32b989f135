/*
 * Immutable state of one microphone slot, holding a nullable user, a volume and a self-control
 * flag; it is written as JSON keys "a", "b" and "c" and is built through the Builder.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class MicState {

    /**
     * 当前麦上的用户
     */
    @SerializedName("a")
    @Nullable
    public abstract User user();

    /**
     * 当前麦上的音量
     */
    @SerializedName("b")
    public abstract int micVolume();

    /**
     * 是否可以修改麦序
     */
    @SerializedName("c")
    public abstract boolean selfControl();

    public static TypeAdapter<MicState> typeAdapter(Gson gson) {
        return new AutoValue_MicState.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // This builder sets no defaults: micVolume and selfControl must be set before build() or
        // it throws IllegalStateException, while user may stay null.
        return new $AutoValue_MicState.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @ObjectiveCName("user:")
        public abstract Builder user(User user);

        @ObjectiveCName("micVolume:")
        public abstract Builder micVolume(int micVolume);

        @ObjectiveCName("selfControl:")
        public abstract Builder selfControl(boolean selfControl);

        public abstract MicState build();
    }
}
