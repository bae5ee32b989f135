package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_MixMusicConfigSpec extends MixMusicConfigSpec {

  private final int ssrc;
  private final long pzvt;
  private final int volume;
  private final boolean streaming;
  private final boolean remix;
  private final boolean music_sync_fix;
  private final String source;
  private final String online_url;
  private final int music_type;

  $AutoValue_MixMusicConfigSpec(
      int ssrc,
      long pzvt,
      int volume,
      boolean streaming,
      boolean remix,
      boolean music_sync_fix,
      @Nullable String source,
      @Nullable String online_url,
      int music_type) {
    this.ssrc = ssrc;
    this.pzvt = pzvt;
    this.volume = volume;
    this.streaming = streaming;
    this.remix = remix;
    this.music_sync_fix = music_sync_fix;
    this.source = source;
    this.online_url = online_url;
    this.music_type = music_type;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Override
  public int ssrc() {
    return ssrc;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Override
  public long pzvt() {
    return pzvt;
  }

  @com.google.gson.annotations.SerializedName("c")
  @Override
  public int volume() {
    return volume;
  }

  @com.google.gson.annotations.SerializedName("d")
  @Override
  public boolean streaming() {
    return streaming;
  }

  @com.google.gson.annotations.SerializedName("e")
  @Override
  public boolean remix() {
    return remix;
  }

  @com.google.gson.annotations.SerializedName("f")
  @Override
  public boolean music_sync_fix() {
    return music_sync_fix;
  }

  @com.google.gson.annotations.SerializedName("g")
  @Nullable
  @Override
  public String source() {
    return source;
  }

  @com.google.gson.annotations.SerializedName("h")
  @Nullable
  @Override
  public String online_url() {
    return online_url;
  }

  @com.google.gson.annotations.SerializedName("i")
  @Override
  public int music_type() {
    return music_type;
  }

  @Override
  public String toString() {
    return "MixMusicConfigSpec{"
        + "ssrc=" + ssrc + ", "
        + "pzvt=" + pzvt + ", "
        + "volume=" + volume + ", "
        + "streaming=" + streaming + ", "
        + "remix=" + remix + ", "
        + "music_sync_fix=" + music_sync_fix + ", "
        + "source=" + source + ", "
        + "online_url=" + online_url + ", "
        + "music_type=" + music_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MixMusicConfigSpec) {
      MixMusicConfigSpec that = (MixMusicConfigSpec) o;
      return this.ssrc == that.ssrc()
          && this.pzvt == that.pzvt()
          && this.volume == that.volume()
          && this.streaming == that.streaming()
          && this.remix == that.remix()
          && this.music_sync_fix == that.music_sync_fix()
          && (this.source == null ? that.source() == null : this.source.equals(that.source()))
          && (this.online_url == null ? that.online_url() == null : this.online_url.equals(that.online_url()))
          && this.music_type == that.music_type();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ssrc;
    h$ *= 1000003;
    h$ ^= (int) ((pzvt >>> 32) ^ pzvt);
    h$ *= 1000003;
    h$ ^= volume;
    h$ *= 1000003;
    h$ ^= streaming ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= remix ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= music_sync_fix ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    h$ *= 1000003;
    h$ ^= (online_url == null) ? 0 : online_url.hashCode();
    h$ *= 1000003;
    h$ ^= music_type;
    return h$;
  }
}
