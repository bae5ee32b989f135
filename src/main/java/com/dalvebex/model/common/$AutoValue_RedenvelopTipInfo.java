/*
 * Immutable value keyed by a long room_id with five optional display fields, one of them a list of
 * strings, compared, hashed and printed over all six. Nothing is null-checked, so every field
 * except the primitive room_id may be absent.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_RedenvelopTipInfo extends RedenvelopTipInfo {

  private final long room_id;
  private final String avatar_url;
  private final String coin;
  private final String desc;
  /**
   * Holds the list reference exactly as passed, so later changes made to that list show up in
   * avatar_urls(), equals and hashCode.
   */
  private final List<String> avatar_urls;
  private final String background_color;

  $AutoValue_RedenvelopTipInfo(
      long room_id,
      @Nullable String avatar_url,
      @Nullable String coin,
      @Nullable String desc,
      @Nullable List<String> avatar_urls,
      @Nullable String background_color) {
    this.room_id = room_id;
    this.avatar_url = avatar_url;
    this.coin = coin;
    this.desc = desc;
    this.avatar_urls = avatar_urls;
    this.background_color = background_color;
  }

  @Override
  public long room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String coin() {
    return coin;
  }

  @Nullable
  @Override
  public String desc() {
    return desc;
  }

  @Nullable
  @Override
  public List<String> avatar_urls() {
    return avatar_urls;
  }

  @Nullable
  @Override
  public String background_color() {
    return background_color;
  }

  @Override
  public String toString() {
    return "RedenvelopTipInfo{"
        + "room_id=" + room_id + ", "
        + "avatar_url=" + avatar_url + ", "
        + "coin=" + coin + ", "
        + "desc=" + desc + ", "
        + "avatar_urls=" + avatar_urls + ", "
        + "background_color=" + background_color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedenvelopTipInfo) {
      RedenvelopTipInfo that = (RedenvelopTipInfo) o;
      return (this.room_id == that.room_id())
           && (this.avatar_url == null ? that.avatar_url() == null : this.avatar_url.equals(that.avatar_url()))
           && (this.coin == null ? that.coin() == null : this.coin.equals(that.coin()))
           && (this.desc == null ? that.desc() == null : this.desc.equals(that.desc()))
           && (this.avatar_urls == null ? that.avatar_urls() == null : this.avatar_urls.equals(that.avatar_urls()))
           && (this.background_color == null ? that.background_color() == null : this.background_color.equals(that.background_color()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id to an int by XORing its high half into its low half, the same rule
    // Long.hashCode uses; for example 4294967297 (high 1, low 1) folds to 0, as does -1.
    h$ ^= (int) ((room_id >>> 32) ^ room_id);
    h$ *= 1000003;
    h$ ^= (avatar_url == null) ? 0 : this.avatar_url.hashCode();
    h$ *= 1000003;
    h$ ^= (coin == null) ? 0 : this.coin.hashCode();
    h$ *= 1000003;
    h$ ^= (desc == null) ? 0 : this.desc.hashCode();
    h$ *= 1000003;
    // A null list adds 0 while an empty list adds the empty-list hash of 1, so null and empty stay
    // distinct here just as they do in equals.
    h$ ^= (avatar_urls == null) ? 0 : this.avatar_urls.hashCode();
    h$ *= 1000003;
    h$ ^= (background_color == null) ? 0 : this.background_color.hashCode();
    return h$;
  }

}
