/*
 * Immutable value type holding two required WeshineGifInfo parts, origin and thumb, plus an
 * optional key string. It provides value-based toString, equals and hashCode over all three
 * fields.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_WeshineInfo extends WeshineInfo {

  private final WeshineGifInfo origin;
  private final WeshineGifInfo thumb;
  private final String key;

  $AutoValue_WeshineInfo(
      WeshineGifInfo origin,
      WeshineGifInfo thumb,
      @Nullable String key) {
    // origin and thumb are checked for null when the object is built, so equals and hashCode can
    // call methods on them without null guards.
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    this.key = key;
  }

  @Override
  public WeshineGifInfo origin() {
    return origin;
  }

  @Override
  public WeshineGifInfo thumb() {
    return thumb;
  }

  @Nullable
  @Override
  public String key() {
    return key;
  }

  @Override
  public String toString() {
    return "WeshineInfo{"
         + "origin=" + origin + ", "
         + "thumb=" + thumb + ", "
         + "key=" + key
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the WeshineInfo accessors, so any WeshineInfo with equal origin,
    // thumb and key counts as equal, not only instances of this class.
    if (o instanceof WeshineInfo) {
      WeshineInfo that = (WeshineInfo) o;
      return (this.origin.equals(that.origin()))
           && (this.thumb.equals(that.thumb()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash; a null key
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= origin.hashCode();
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : key.hashCode();
    return h;
  }

}
