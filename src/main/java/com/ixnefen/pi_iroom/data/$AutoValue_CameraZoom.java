package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_CameraZoom extends CameraZoom {

  private final float ratio;

  $AutoValue_CameraZoom(
      float ratio) {
    this.ratio = ratio;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Override
  public float ratio() {
    return ratio;
  }

  @Override
  public String toString() {
    return "CameraZoom{"
        + "ratio=" + ratio
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraZoom) {
      CameraZoom that = (CameraZoom) o;
      return Float.floatToIntBits(this.ratio) == Float.floatToIntBits(that.ratio());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(ratio);
    return h$;
  }
}
