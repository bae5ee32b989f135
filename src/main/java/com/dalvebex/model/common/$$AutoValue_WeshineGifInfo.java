/*
 * Holds a nullable gif string with integer w and h as an immutable value, with value-based
 * equality, hashing and string form.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_WeshineGifInfo extends WeshineGifInfo {

  private final String gif;

  private final int w;

  private final int h;

  $$AutoValue_WeshineGifInfo(
      @Nullable String gif,
      int w,
      int h) {
    this.gif = gif;
    this.w = w;
    this.h = h;
  }

  @Nullable
  @Override
  public String gif() {
    return gif;
  }

  @Override
  public int w() {
    return w;
  }

  @Override
  public int h() {
    return h;
  }

  @Override
  public String toString() {
    return "WeshineGifInfo{"
        + "gif=" + gif + ", "
        + "w=" + w + ", "
        + "h=" + h
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeshineGifInfo) {
      WeshineGifInfo that = (WeshineGifInfo) o;
      // The gif strings are compared null-safe, while w and h must match exactly.
      return ((this.gif == null) ? (that.gif() == null) : this.gif.equals(that.gif()))
          && (this.w == that.w())
          && (this.h == that.h());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The local h here hides the field of the same name, so the field is read as this.h. Dropping
    // the this. would XOR the running hash with itself and zero it.
    int h = 1;
    h *= 1000003;
    h ^= (gif == null) ? 0 : this.gif.hashCode();
    h *= 1000003;
    h ^= this.w;
    h *= 1000003;
    h ^= this.h;
    return h;
  }

}
