/*
 * Holds two optional URL strings as an immutable value and derives equality, hashing and text from
 * them. The constructor fixes both values, and equals and hashCode read the same two fields, so
 * equal objects hash alike.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_HomeBackgroundInfo extends HomeBackgroundInfo {

  private final String background_icon_url;

  private final String top_webp_url;

  $$AutoValue_HomeBackgroundInfo(
      @Nullable String background_icon_url,
      @Nullable String top_webp_url) {
    this.background_icon_url = background_icon_url;
    this.top_webp_url = top_webp_url;
  }

  @Nullable
  @Override
  public String background_icon_url() {
    return background_icon_url;
  }

  @Nullable
  @Override
  public String top_webp_url() {
    return top_webp_url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any HomeBackgroundInfo and reads the other side through its accessors. Two nulls in
    // the same slot count as equal.
    if (o instanceof HomeBackgroundInfo) {
      HomeBackgroundInfo that = (HomeBackgroundInfo) o;
      return ((this.background_icon_url == null) ? (that.background_icon_url() == null) : this.background_icon_url.equals(that.background_icon_url()))
           && ((this.top_webp_url == null) ? (that.top_webp_url() == null) : this.top_webp_url.equals(that.top_webp_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // adding 0. With both fields null, the result is 1000003 squared wrapped to int, which is
    // -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (background_icon_url == null) ? 0 : this.background_icon_url.hashCode();
    h *= 1000003;
    h ^= (top_webp_url == null) ? 0 : this.top_webp_url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HomeBackgroundInfo{"
         + "background_icon_url=" + background_icon_url + ", "
         + "top_webp_url=" + top_webp_url
        + "}";
  }

}
