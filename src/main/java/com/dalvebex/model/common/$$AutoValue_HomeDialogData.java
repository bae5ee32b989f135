/*
 * Bundles an optional id, two optional URLs and a float scale into an immutable value. All four
 * fields take part in equals, hashCode and toString in the same order. No field is checked on
 * construction, so any of the strings may be null and pic_scale may be any float.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_HomeDialogData extends HomeDialogData {

  private final String id;

  private final String background_url;

  private final String to_url;

  private final float pic_scale;

  $$AutoValue_HomeDialogData(
      @Nullable String id,
      @Nullable String background_url,
      @Nullable String to_url,
      float pic_scale) {
    this.id = id;
    this.background_url = background_url;
    this.to_url = to_url;
    this.pic_scale = pic_scale;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String background_url() {
    return background_url;
  }

  @Nullable
  @Override
  public String to_url() {
    return to_url;
  }

  @Override
  public float pic_scale() {
    return pic_scale;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeDialogData) {
      HomeDialogData that = (HomeDialogData) o;
      // The strings are compared null-safely. The float is compared by its bit pattern rather than
      // with ==, so two NaN scales count as equal while 0.0f and -0.0f do not.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.background_url == null) ? (that.background_url() == null) : this.background_url.equals(that.background_url()))
           && ((this.to_url == null) ? (that.to_url() == null) : this.to_url.equals(that.to_url()))
           && (Float.floatToIntBits(this.pic_scale) == Float.floatToIntBits(that.pic_scale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (background_url == null) ? 0 : this.background_url.hashCode();
    h *= 1000003;
    h ^= (to_url == null) ? 0 : this.to_url.hashCode();
    h *= 1000003;
    // Uses the same bit pattern as equals, so the hash agrees with it for NaN and signed zero. For
    // example, 1.0f contributes 0x3F800000.
    h ^= Float.floatToIntBits(this.pic_scale);
    return h;
  }

  @Override
  public String toString() {
    return "HomeDialogData{"
         + "id=" + id + ", "
         + "background_url=" + background_url + ", "
         + "to_url=" + to_url + ", "
         + "pic_scale=" + pic_scale
        + "}";
  }

}
