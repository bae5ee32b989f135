package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_MetronomeChannelConfigSpec extends MetronomeChannelConfigSpec {

  private final int ssrc;
  private final long pzvt;
  private final int note;
  private final int rate;
  private final int beats_count;
  private final int volume;
  private final boolean streaming;
  private final boolean sync_fix;
  private final List<String> source;
  private final List<Integer> beats;

  $AutoValue_MetronomeChannelConfigSpec(
      int ssrc,
      long pzvt,
      int note,
      int rate,
      int beats_count,
      int volume,
      boolean streaming,
      boolean sync_fix,
      List<String> source,
      List<Integer> beats) {
    this.ssrc = ssrc;
    this.pzvt = pzvt;
    this.note = note;
    this.rate = rate;
    this.beats_count = beats_count;
    this.volume = volume;
    this.streaming = streaming;
    this.sync_fix = sync_fix;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (beats == null) {
      throw new NullPointerException("Null beats");
    }
    this.beats = beats;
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
  public int note() {
    return note;
  }

  @com.google.gson.annotations.SerializedName("d")
  @Override
  public int rate() {
    return rate;
  }

  @com.google.gson.annotations.SerializedName("e")
  @Override
  public int beats_count() {
    return beats_count;
  }

  @com.google.gson.annotations.SerializedName("f")
  @Override
  public int volume() {
    return volume;
  }

  @com.google.gson.annotations.SerializedName("g")
  @Override
  public boolean streaming() {
    return streaming;
  }

  @com.google.gson.annotations.SerializedName("h")
  @Override
  public boolean sync_fix() {
    return sync_fix;
  }

  @com.google.gson.annotations.SerializedName("i")
  @Override
  public List<String> source() {
    return source;
  }

  @com.google.gson.annotations.SerializedName("j")
  @Override
  public List<Integer> beats() {
    return beats;
  }

  @Override
  public String toString() {
    return "MetronomeChannelConfigSpec{"
        + "ssrc=" + ssrc + ", "
        + "pzvt=" + pzvt + ", "
        + "note=" + note + ", "
        + "rate=" + rate + ", "
        + "beats_count=" + beats_count + ", "
        + "volume=" + volume + ", "
        + "streaming=" + streaming + ", "
        + "sync_fix=" + sync_fix + ", "
        + "source=" + source + ", "
        + "beats=" + beats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MetronomeChannelConfigSpec) {
      MetronomeChannelConfigSpec that = (MetronomeChannelConfigSpec) o;
      return this.ssrc == that.ssrc()
          && this.pzvt == that.pzvt()
          && this.note == that.note()
          && this.rate == that.rate()
          && this.beats_count == that.beats_count()
          && this.volume == that.volume()
          && this.streaming == that.streaming()
          && this.sync_fix == that.sync_fix()
          && this.source.equals(that.source())
          && this.beats.equals(that.beats());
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
    h$ ^= note;
    h$ *= 1000003;
    h$ ^= rate;
    h$ *= 1000003;
    h$ ^= beats_count;
    h$ *= 1000003;
    h$ ^= volume;
    h$ *= 1000003;
    h$ ^= streaming ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= sync_fix ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= beats.hashCode();
    return h$;
  }
}
