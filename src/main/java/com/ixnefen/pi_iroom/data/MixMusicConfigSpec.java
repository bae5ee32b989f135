/*
 * Immutable accompaniment-mixing settings, written to JSON under keys "a" to "i". The factories
 * come in two families: create fills source and sets online_url null with music_type 0, while
 * createOnlineMusic fills online_url and sets source null with music_type 1. Each family has an
 * overload without a pzvt argument that uses 0. setPzvt and setSource return changed copies rather
 * than altering the instance.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class MixMusicConfigSpec {

    /** 音频通道ssrc */
    @SerializedName("a")
    public abstract int ssrc();
    /** PZVT 由服务器下发 (客户端音频PTSC-PCM数据由服务器进入，可PZVT暂时不传) */
    @SerializedName("b")
    public abstract long pzvt();
    /** 音量 [0 - 100] */
    @SerializedName("c")
    public abstract int volume();
    /** 是否开始传输模式 */
    @SerializedName("d")
    public abstract boolean streaming();
    /** iOS特有字段，是否混音 */
    @SerializedName("e")
    public abstract boolean remix();
    /** 是否开始纠偏模式，如果开启纠偏，客户端根据PTSC/PCM数据，进行同步 */
    @SerializedName("f")
    public abstract boolean music_sync_fix();
    /** 客户端上传数据 source (在线资源可以不传，设置为null) */
    @SerializedName("g")
    @Nullable
    public abstract String source();
    /** 客户端上传数据 online_url (离线资源可以不传，设置为null) */
    @SerializedName("h")
    @Nullable
    public abstract String online_url();
    /** 如果客户端没有实现在线下载功能，可以通过这个字段，通知server端为在线伴奏，server端通过动态名匹配在线伴奏，进行同步相关，，这一块逻辑，server端来负责 */
    @SerializedName("i")
    public abstract int music_type();

    public static TypeAdapter<MixMusicConfigSpec> typeAdapter(Gson gson) {
        return new AutoValue_MixMusicConfigSpec.GsonTypeAdapter(gson);
    }

    /**
     * Rebuilding keeps online_url and music_type, so an online-music spec stays online.
     */
    public MixMusicConfigSpec setPzvt(long pzvt) {
        return new AutoValue_MixMusicConfigSpec(ssrc(), pzvt, volume(), streaming(), remix(), music_sync_fix(), source(), online_url(), music_type());
    }

    /**
     * Same as setPzvt: online_url and music_type are kept.
     */
    public MixMusicConfigSpec setSource(String source) {
        return new AutoValue_MixMusicConfigSpec(ssrc(), pzvt(), volume(), streaming(), remix(), music_sync_fix(), source, online_url(), music_type());
    }

    @ObjectiveCName("createMixMusicConfigWithSsrc:withVolume:withStreaming:withRemix:withSyncFix:withSource:")
    public static MixMusicConfigSpec create(int ssrc, int volume, boolean streaming, boolean remix,
                                     boolean musicSyncFix, String source) {
        // Sets pzvt 0, online_url null and music_type 0. For example, create(1, 80, true, false,
        // true, "a.bin") gives a local-source spec with no online URL.
        return new AutoValue_MixMusicConfigSpec(ssrc, 0, volume, streaming, remix, musicSyncFix, source, null, 0);
    }

    @ObjectiveCName("createMixMusicConfigWithSsrc:withPzvt:withVolume:withStreaming:withRemix:withSyncFix:withSource:")
    public static MixMusicConfigSpec create(int ssrc, long pzvt, int volume, boolean streaming, boolean remix,
                                     boolean musicSyncFix, String source) {
        // Same layout as the shorter create, but stores the given pzvt instead of 0.
        return new AutoValue_MixMusicConfigSpec(ssrc, pzvt, volume, streaming, remix, musicSyncFix, source, null, 0);
    }

    @ObjectiveCName("createOnlineMusicWithSsrc:withVolume:withStreaming:withRemix:withSyncFix:withOnlineUrl:")
    public static MixMusicConfigSpec createOnlineMusic(int ssrc, int volume, boolean streaming, boolean remix,
                                                    boolean musicSyncFix, String onlineUrl) {
        // source is null and music_type is 1; onlineUrl is stored as given and pzvt is 0.
        return new AutoValue_MixMusicConfigSpec(ssrc, 0, volume, streaming, remix, musicSyncFix, null, onlineUrl, 1);
    }

    @ObjectiveCName("createOnlineMusicWithSsrc:withPzvt:withVolume:withStreaming:withRemix:withSyncFix:withOnlineUrl:")
    public static MixMusicConfigSpec createOnlineMusic(int ssrc, long pzvt, int volume, boolean streaming, boolean remix,
                                                       boolean musicSyncFix, String onlineUrl) {
        // Same as the shorter createOnlineMusic, but keeps the supplied pzvt.
        return new AutoValue_MixMusicConfigSpec(ssrc, pzvt, volume, streaming, remix, musicSyncFix, null, onlineUrl, 1);
    }
}
