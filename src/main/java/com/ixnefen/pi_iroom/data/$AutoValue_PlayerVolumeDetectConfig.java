package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_PlayerVolumeDetectConfig extends PlayerVolumeDetectConfig {

  private final boolean open;
  private final short threshold;
  private final float detect_interval;

  $AutoValue_PlayerVolumeDetectConfig(
      boolean open,
      short threshold,
      float detect_interval) {
    this.open = open;
    this.threshold = threshold;
    this.detect_interval = detect_interval;
  }

  @Override
  public boolean open() {
    return open;
  }

  @Override
  public short threshold() {
    return threshold;
  }

  @Override
  public float detect_interval() {
    return detect_interval;
  }

  @Override
  public String toString() {
    return "PlayerVolumeDetectConfig{"
        + "open=" + open + ", "
        + "threshold=" + threshold + ", "
        + "detect_interval=" + detect_interval
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerVolumeDetectConfig) {
      PlayerVolumeDetectConfig that = (PlayerVolumeDetectConfig) o;
      return this.open == that.open()
          && this.threshold == that.threshold()
          && Float.floatToIntBits(this.detect_interval) == Float.floatToIntBits(that.detect_interval());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= open ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= threshold;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(detect_interval);
    return h$;
  }
}
