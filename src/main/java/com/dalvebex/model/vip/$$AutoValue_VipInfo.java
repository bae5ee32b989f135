/*
 * Holds twelve immutable values: three optional strings, a level, a uid, three flags, an optional
 * string list, an icon scale, a score and optional level details. Every reference field may be
 * null, so equals and hashCode guard each one and treat two nulls as equal, while toString prints
 * them as "null". equals accepts any VipInfo and reads the other side through its accessor
 * methods, so it compares by value across implementations.
 */
package com.dalvebex.model.vip;

import android.support.annotation.Nullable;

import java.util.List;

@SuppressWarnings("all")
abstract class $$AutoValue_VipInfo extends VipInfo {

  private final String expire_at;

  private final String time_remaining;

  private final String vip_icon_url;

  private final int vip_level;

  private final long uid;

  private final boolean username_cool;

  private final boolean username_gold;

  /**
   * The list is stored as passed in, not copied, so a caller that keeps and mutates it changes
   * what equals and hashCode return for this object.
   */
  private final List<String> username_effect;

  private final boolean is_vip;

  /**
   * Compared and hashed through Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f count
   * as different, unlike with ==.
   */
  private final float vip_icon_scale;

  private final int vip_score;

  private final VipLevelInfo vip_level_info;

  $$AutoValue_VipInfo(
      @Nullable String expire_at,
      @Nullable String time_remaining,
      @Nullable String vip_icon_url,
      int vip_level,
      long uid,
      boolean username_cool,
      boolean username_gold,
      @Nullable List<String> username_effect,
      boolean is_vip,
      float vip_icon_scale,
      int vip_score,
      @Nullable VipLevelInfo vip_level_info) {
    this.expire_at = expire_at;
    this.time_remaining = time_remaining;
    this.vip_icon_url = vip_icon_url;
    this.vip_level = vip_level;
    this.uid = uid;
    this.username_cool = username_cool;
    this.username_gold = username_gold;
    this.username_effect = username_effect;
    this.is_vip = is_vip;
    this.vip_icon_scale = vip_icon_scale;
    this.vip_score = vip_score;
    this.vip_level_info = vip_level_info;
  }

  @Nullable
  @Override
  public String expire_at() {
    return expire_at;
  }

  @Nullable
  @Override
  public String time_remaining() {
    return time_remaining;
  }

  @Nullable
  @Override
  public String vip_icon_url() {
    return vip_icon_url;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public boolean username_cool() {
    return username_cool;
  }

  @Override
  public boolean username_gold() {
    return username_gold;
  }

  @Nullable
  @Override
  public List<String> username_effect() {
    return username_effect;
  }

  @Override
  public boolean is_vip() {
    return is_vip;
  }

  @Override
  public float vip_icon_scale() {
    return vip_icon_scale;
  }

  @Override
  public int vip_score() {
    return vip_score;
  }

  @Nullable
  @Override
  public VipLevelInfo vip_level_info() {
    return vip_level_info;
  }

  @Override
  public String toString() {
    return "VipInfo{"
        + "expire_at=" + expire_at + ", "
        + "time_remaining=" + time_remaining + ", "
        + "vip_icon_url=" + vip_icon_url + ", "
        + "vip_level=" + vip_level + ", "
        + "uid=" + uid + ", "
        + "username_cool=" + username_cool + ", "
        + "username_gold=" + username_gold + ", "
        + "username_effect=" + username_effect + ", "
        + "is_vip=" + is_vip + ", "
        + "vip_icon_scale=" + vip_icon_scale + ", "
        + "vip_score=" + vip_score + ", "
        + "vip_level_info=" + vip_level_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VipInfo) {
      VipInfo that = (VipInfo) o;
      // Reference fields use a null-aware check: null matches only null, otherwise the field's own
      // equals decides.
      return ((this.expire_at == null) ? (that.expire_at() == null) : this.expire_at.equals(that.expire_at()))
          && ((this.time_remaining == null) ? (that.time_remaining() == null) : this.time_remaining.equals(that.time_remaining()))
          && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
          && (this.vip_level == that.vip_level())
          && (this.uid == that.uid())
          && (this.username_cool == that.username_cool())
          && (this.username_gold == that.username_gold())
          && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
          && (this.is_vip == that.is_vip())
          && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
          && (this.vip_score == that.vip_score())
          && ((this.vip_level_info == null) ? (that.vip_level_info() == null) : this.vip_level_info.equals(that.vip_level_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1 and each of the twelve fields, in declaration order, is folded as h = (h *
    // 1000003) ^ fieldHash, with null contributing 0 and booleans 1231 or 1237 as Boolean.hashCode
    // does; any field that equals compares must also be folded here, or equal objects could hash
    // differently.
    int h = 1;
    h *= 1000003;
    h ^= (expire_at == null) ? 0 : this.expire_at.hashCode();
    h *= 1000003;
    h ^= (time_remaining == null) ? 0 : this.time_remaining.hashCode();
    h *= 1000003;
    h ^= (vip_icon_url == null) ? 0 : this.vip_icon_url.hashCode();
    h *= 1000003;
    h ^= vip_level;
    h *= 1000003;
    // uid is reduced to 32 bits by xoring its high and low halves, as Long.hashCode does; for uid
    // 4294967297 (2^32 + 1) that is 1 ^ 4294967297 = 4294967296, whose int cast is 0.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username_cool ? 1231 : 1237;
    h *= 1000003;
    h ^= username_gold ? 1231 : 1237;
    h *= 1000003;
    h ^= (username_effect == null) ? 0 : this.username_effect.hashCode();
    h *= 1000003;
    h ^= is_vip ? 1231 : 1237;
    h *= 1000003;
    // Uses the same bit pattern as equals, so equal objects, including those with NaN scales, hash
    // alike.
    h ^= Float.floatToIntBits(vip_icon_scale);
    h *= 1000003;
    h ^= vip_score;
    h *= 1000003;
    h ^= (vip_level_info == null) ? 0 : this.vip_level_info.hashCode();
    return h;
  }

}
