/*
 * Immutable value type for CpHomeInfo holding a support_webp flag and five URL strings, any of
 * which may be null. The constructor stores its arguments without checks, so equals and hashCode
 * guard every string field against null, and toString prints a missing one as the text null. No
 * method here chooses between the plain and webp URLs.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $$AutoValue_CpHomeInfo extends CpHomeInfo {

  private final String level_icon_url;
  private final boolean support_webp;
  private final String background_url;
  private final String front_url;
  private final String background_webp_url;
  private final String front_webp_url;

  $$AutoValue_CpHomeInfo(
      @Nullable String level_icon_url,
      boolean support_webp,
      @Nullable String background_url,
      @Nullable String front_url,
      @Nullable String background_webp_url,
      @Nullable String front_webp_url) {
    this.level_icon_url = level_icon_url;
    this.support_webp = support_webp;
    this.background_url = background_url;
    this.front_url = front_url;
    this.background_webp_url = background_webp_url;
    this.front_webp_url = front_webp_url;
  }

  @Nullable
  @Override
  public String level_icon_url() {
    return level_icon_url;
  }

  @Override
  public boolean support_webp() {
    return support_webp;
  }

  @Nullable
  @Override
  public String background_url() {
    return background_url;
  }

  @Nullable
  @Override
  public String front_url() {
    return front_url;
  }

  @Nullable
  @Override
  public String background_webp_url() {
    return background_webp_url;
  }

  @Nullable
  @Override
  public String front_webp_url() {
    return front_webp_url;
  }

  @Override
  public String toString() {
    return "CpHomeInfo{"
        + "level_icon_url=" + level_icon_url + ", "
        + "support_webp=" + support_webp + ", "
        + "background_url=" + background_url + ", "
        + "front_url=" + front_url + ", "
        + "background_webp_url=" + background_webp_url + ", "
        + "front_webp_url=" + front_webp_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CpHomeInfo) {
      CpHomeInfo that = (CpHomeInfo) o;
      // Two null fields count as equal, and a null never equals a non-null value. The other object
      // is read through its accessors, so an instance of any CpHomeInfo subclass can compare
      // equal.
      return ((this.level_icon_url == null) ? (that.level_icon_url() == null) : this.level_icon_url.equals(that.level_icon_url()))
          && (this.support_webp == that.support_webp())
          && ((this.background_url == null) ? (that.background_url() == null) : this.background_url.equals(that.background_url()))
          && ((this.front_url == null) ? (that.front_url() == null) : this.front_url.equals(that.front_url()))
          && ((this.background_webp_url == null) ? (that.background_webp_url() == null) : this.background_webp_url.equals(that.background_webp_url()))
          && ((this.front_webp_url == null) ? (that.front_webp_url() == null) : this.front_webp_url.equals(that.front_webp_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash, which matches the equals rule that two nulls are
    // equal.
    h ^= (level_icon_url == null) ? 0 : this.level_icon_url.hashCode();
    h *= 1000003;
    // The flag maps to 1231 for true and 1237 for false, the same constants Boolean.hashCode uses,
    // so each state changes the hash by more than a single bit.
    h ^= support_webp ? 1231 : 1237;
    h *= 1000003;
    h ^= (background_url == null) ? 0 : this.background_url.hashCode();
    h *= 1000003;
    h ^= (front_url == null) ? 0 : this.front_url.hashCode();
    h *= 1000003;
    h ^= (background_webp_url == null) ? 0 : this.background_webp_url.hashCode();
    h *= 1000003;
    h ^= (front_webp_url == null) ? 0 : this.front_webp_url.hashCode();
    return h;
  }

}
