/*
 * Holds an immutable reward description: a has_reward flag, two nullable icon URLs with integer
 * heights, and a nullable guide text, all fixed in the constructor. Equality, hashing and the
 * string form are built from these six values. Two LiveRewardInfo objects holding the same values
 * are therefore equal and hash the same, however they were created.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_LiveRewardInfo extends LiveRewardInfo {

  private final boolean has_reward;

  private final String icon_url;

  private final String notice_icon_url;

  private final int notice_icon_height;

  private final String guide_txt;

  private final int icon_height;

  /**
   * Accepts null for each of the three strings without any check, and stores both int heights as
   * given, including zero or negative values.
   */
  $$AutoValue_LiveRewardInfo(
      boolean has_reward,
      @Nullable String icon_url,
      @Nullable String notice_icon_url,
      int notice_icon_height,
      @Nullable String guide_txt,
      int icon_height) {
    this.has_reward = has_reward;
    this.icon_url = icon_url;
    this.notice_icon_url = notice_icon_url;
    this.notice_icon_height = notice_icon_height;
    this.guide_txt = guide_txt;
    this.icon_height = icon_height;
  }

  @Override
  public boolean has_reward() {
    return has_reward;
  }

  @Nullable
  @Override
  public String icon_url() {
    return icon_url;
  }

  @Nullable
  @Override
  public String notice_icon_url() {
    return notice_icon_url;
  }

  @Override
  public int notice_icon_height() {
    return notice_icon_height;
  }

  @Nullable
  @Override
  public String guide_txt() {
    return guide_txt;
  }

  @Override
  public int icon_height() {
    return icon_height;
  }

  @Override
  public String toString() {
    return "LiveRewardInfo{"
        + "has_reward=" + has_reward + ", "
        + "icon_url=" + icon_url + ", "
        + "notice_icon_url=" + notice_icon_url + ", "
        + "notice_icon_height=" + notice_icon_height + ", "
        + "guide_txt=" + guide_txt + ", "
        + "icon_height=" + icon_height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any LiveRewardInfo through its accessor methods rather than its fields, so
    // another implementation of the base type with equal values still matches. The nullable
    // strings are compared null-safe: null matches only null.
    if (o instanceof LiveRewardInfo) {
      LiveRewardInfo that = (LiveRewardInfo) o;
      return (this.has_reward == that.has_reward())
          && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
          && ((this.notice_icon_url == null) ? (that.notice_icon_url() == null) : this.notice_icon_url.equals(that.notice_icon_url()))
          && (this.notice_icon_height == that.notice_icon_height())
          && ((this.guide_txt == null) ? (that.guide_txt() == null) : this.guide_txt.equals(that.guide_txt()))
          && (this.icon_height == that.icon_height());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order by multiplying by the prime 1000003, then XOR-ing in
    // the field's hash. Booleans map to 1231 or 1237 and null strings to 0, and int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.has_reward ? 1231 : 1237;
    h *= 1000003;
    h ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
    h *= 1000003;
    h ^= (notice_icon_url == null) ? 0 : this.notice_icon_url.hashCode();
    h *= 1000003;
    h ^= this.notice_icon_height;
    h *= 1000003;
    h ^= (guide_txt == null) ? 0 : this.guide_txt.hashCode();
    h *= 1000003;
    h ^= this.icon_height;
    return h;
  }

}
