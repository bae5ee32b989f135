/*
 * Immutable snapshot of microphone-control defaults and an optional list of per-mic states, tagged
 * with a sequence number. It is written as JSON keys "a" to "d" through the generated Gson adapter
 * and is assembled with the Builder.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class MicControlState {


    /**
     * 上一个默认的音量 未开启配置全麦模式时使用
     */
    @SerializedName("a")
    public abstract int defaultMicVolume();

    /**
     * 默认是否可以修改麦序
     */
    @SerializedName("b")
    public abstract boolean defaultSelfControl();

    /**
     * micStates 当前麦序状态，如果为空，则代表不需要更新
     */
    @SerializedName("c")
    @Nullable
    public abstract List<MicState> micStates();

    /**
     * seq 序列号，用来保证增量更新顺序
     */
    @SerializedName("d")
    public abstract long seq();

    public static TypeAdapter<MicControlState> typeAdapter(Gson gson) {
        return new AutoValue_MicControlState.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // This builder sets no defaults, so defaultMicVolume, defaultSelfControl and seq must each
        // be set before build() or AutoValue throws IllegalStateException; micStates may be left
        // null.
        return new $AutoValue_MicControlState.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("defaultMicVolume:")
        public abstract Builder defaultMicVolume(int defaultMicVolume);

        @ObjectiveCName("defaultSelfControl:")
        public abstract Builder defaultSelfControl(boolean defaultSelfControl);

        @ObjectiveCName("micStates:")
        public abstract Builder micStates(List<MicState> micStates);

        @ObjectiveCName("seq:")
        public abstract Builder seq(long seq);

        public abstract MicControlState build();
    }
}
