/*
 * Immutable set of seven int encoder settings plus an optional pushUrlParamOverride string, with
 * value-based equals, hashCode and toString over all eight. The constructor stores every argument
 * as given: no int is range-checked and no argument is rejected, so a null override is a normal
 * state.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_PushConfig extends PushConfig {

  private final int bitRate;
  private final int bitRateMaxPercent;
  private final int bitRateMinPercent;
  private final int fps;
  private final int fpsMinPercent;
  private final int audioSampleRate;
  private final int audioEncodeBitRate;
  /**
   * The only reference field and the only one that may be null; equals and hashCode each branch on
   * the null case, and toString prints it as "null".
   */
  private final String pushUrlParamOverride;

  $AutoValue_PushConfig(
      int bitRate,
      int bitRateMaxPercent,
      int bitRateMinPercent,
      int fps,
      int fpsMinPercent,
      int audioSampleRate,
      int audioEncodeBitRate,
      @Nullable String pushUrlParamOverride) {
    // The percent values and fps are not checked against each other or against any range here.
    this.bitRate = bitRate;
    this.bitRateMaxPercent = bitRateMaxPercent;
    this.bitRateMinPercent = bitRateMinPercent;
    this.fps = fps;
    this.fpsMinPercent = fpsMinPercent;
    this.audioSampleRate = audioSampleRate;
    this.audioEncodeBitRate = audioEncodeBitRate;
    this.pushUrlParamOverride = pushUrlParamOverride;
  }

  @Override
  public int bitRate() {
    return bitRate;
  }

  @Override
  public int bitRateMaxPercent() {
    return bitRateMaxPercent;
  }

  @Override
  public int bitRateMinPercent() {
    return bitRateMinPercent;
  }

  @Override
  public int fps() {
    return fps;
  }

  @Override
  public int fpsMinPercent() {
    return fpsMinPercent;
  }

  @Override
  public int audioSampleRate() {
    return audioSampleRate;
  }

  @Override
  public int audioEncodeBitRate() {
    return audioEncodeBitRate;
  }

  @Nullable
  @Override
  public String pushUrlParamOverride() {
    return pushUrlParamOverride;
  }

  @Override
  public String toString() {
    return "PushConfig{"
        + "bitRate=" + bitRate + ", "
        + "bitRateMaxPercent=" + bitRateMaxPercent + ", "
        + "bitRateMinPercent=" + bitRateMinPercent + ", "
        + "fps=" + fps + ", "
        + "fpsMinPercent=" + fpsMinPercent + ", "
        + "audioSampleRate=" + audioSampleRate + ", "
        + "audioEncodeBitRate=" + audioEncodeBitRate + ", "
        + "pushUrlParamOverride=" + pushUrlParamOverride
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PushConfig) {
      PushConfig that = (PushConfig) o;
      // Matches any PushConfig whose accessors return the same seven ints and an equal override,
      // where two null overrides count as equal.
      return (this.bitRate == that.bitRate())
           && (this.bitRateMaxPercent == that.bitRateMaxPercent())
           && (this.bitRateMinPercent == that.bitRateMinPercent())
           && (this.fps == that.fps())
           && (this.fpsMinPercent == that.fpsMinPercent())
           && (this.audioSampleRate == that.audioSampleRate())
           && (this.audioEncodeBitRate == that.audioEncodeBitRate())
           && (this.pushUrlParamOverride == null ? that.pushUrlParamOverride() == null : this.pushUrlParamOverride.equals(that.pushUrlParamOverride()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int is XORed in directly after the running value is multiplied by 1000003, and a null
    // override adds 0, keeping this consistent with equals. For example, with bitRate 0 the second
    // step leaves 1000003 unchanged, since XOR with 0 changes nothing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.bitRate;
    h$ *= 1000003;
    h$ ^= this.bitRateMaxPercent;
    h$ *= 1000003;
    h$ ^= this.bitRateMinPercent;
    h$ *= 1000003;
    h$ ^= this.fps;
    h$ *= 1000003;
    h$ ^= this.fpsMinPercent;
    h$ *= 1000003;
    h$ ^= this.audioSampleRate;
    h$ *= 1000003;
    h$ ^= this.audioEncodeBitRate;
    h$ *= 1000003;
    h$ ^= (pushUrlParamOverride == null) ? 0 : this.pushUrlParamOverride.hashCode();
    return h$;
  }

}
