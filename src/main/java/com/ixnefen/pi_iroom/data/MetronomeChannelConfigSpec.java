/*
 * Immutable metronome channel settings, written to JSON under the short keys "a" to "j". Instances
 * never change: setPzvt and setSource return a new copy with one field replaced. The create
 * overload without a pzvt argument fills pzvt with 0.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

@AutoValue
public abstract class MetronomeChannelConfigSpec {

    /** metronomeChannelConfig的ssrc */
    @SerializedName("a")
    public abstract int ssrc();
    /** pzvt 服务器端赋值 */
    @SerializedName("b")
    public abstract long pzvt();
    /** 音符单位: 4, 8 */
    @SerializedName("c")
    public abstract int note();
    /** 速率: 240 */
    @SerializedName("d")
    public abstract int rate();
    /** 节拍数: 2 */
    @SerializedName("e")
    public abstract int beats_count();
    /** 音量: [0, 100] */
    @SerializedName("f")
    public abstract int volume();
    /** 是否传输PCM数据 */
    @SerializedName("g")
    public abstract boolean streaming();
    /** 是否开启纠偏 */
    @SerializedName("h")
    public abstract boolean sync_fix();
    /** 客户端上传数据 source.bin */
    @SerializedName("i")
    public abstract List<String> source();
    /** 客户端上传数据 beats.json beats_json */
    @SerializedName("j")
    public abstract List<Integer> beats();

    public static TypeAdapter<MetronomeChannelConfigSpec> typeAdapter(Gson gson) {
        return new AutoValue_MetronomeChannelConfigSpec.GsonTypeAdapter(gson);
    }

    /**
     * Copies every other field through the full create, so the original instance is left as it
     * was.
     */
    public MetronomeChannelConfigSpec setPzvt(long pzvt) {
        return create(ssrc(), pzvt, note(),rate(), beats_count(), volume(), streaming(), sync_fix(), source(), beats());
    }

    /**
     * Same copy approach as setPzvt; source must be non-null or the constructor throws
     * NullPointerException.
     */
    public MetronomeChannelConfigSpec setSource(List<String> source) {
        return create(ssrc(), pzvt(), note(),rate(), beats_count(), volume(), streaming(), sync_fix(), source, beats());
    }

    @ObjectiveCName("createMetronomeChannelConfigWithSsrc:withNote:withRate:withBeatsCount:withVolume:withStreaming:withSyncFix:withSource:withBeats:")
    public static MetronomeChannelConfigSpec create(int ssrc, int note, int rate, int beatsCount, int volume,
                                                             boolean streaming, boolean syncFix, List<String> source, List<Integer> beats) {
        // pzvt starts at 0. source and beats must be non-null, because AutoValue throws
        // NullPointerException for null non-nullable properties.
        return new AutoValue_MetronomeChannelConfigSpec(ssrc, 0, note, rate, beatsCount, volume, streaming, syncFix, source, beats);
    }

    @ObjectiveCName("createMetronomeChannelConfigWithSsrc:withPzvt:withNote:withRate:withBeatsCount:withVolume:withStreaming:withSyncFix:withSource:withBeats:")
    public static MetronomeChannelConfigSpec create(int ssrc, long pzvt, int note, int rate, int beatsCount, int volume,
                                             boolean streaming, boolean syncFix, List<String> source, List<Integer> beats) {
        return new AutoValue_MetronomeChannelConfigSpec(ssrc, pzvt, note, rate, beatsCount, volume, streaming, syncFix, source, beats);
    }

}
