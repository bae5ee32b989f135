/*
 * Immutable value type for CpUserInfo, pairing an optional BasicUser and RingGift with two int
 * counters and an optional CpHomeInfo. The constructor accepts null for the three object fields
 * and stores everything unchanged. equals and hashCode delegate to the nested objects' own equals
 * and hashCode, so two values are equal only when their ints match and their nested objects
 * compare equal, including through the CpHomeInfo rules.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_CpUserInfo extends CpUserInfo {

  private final BasicUser cp_user;
  private final RingGift ring_info;
  private final int cp_days;
  private final int love_level;
  private final CpHomeInfo cp_home_decoration;

  $$AutoValue_CpUserInfo(
      @Nullable BasicUser cp_user,
      @Nullable RingGift ring_info,
      int cp_days,
      int love_level,
      @Nullable CpHomeInfo cp_home_decoration) {
    this.cp_user = cp_user;
    this.ring_info = ring_info;
    this.cp_days = cp_days;
    this.love_level = love_level;
    this.cp_home_decoration = cp_home_decoration;
  }

  @Nullable
  @Override
  public BasicUser cp_user() {
    return cp_user;
  }

  @Nullable
  @Override
  public RingGift ring_info() {
    return ring_info;
  }

  @Override
  public int cp_days() {
    return cp_days;
  }

  @Override
  public int love_level() {
    return love_level;
  }

  @Nullable
  @Override
  public CpHomeInfo cp_home_decoration() {
    return cp_home_decoration;
  }

  @Override
  public String toString() {
    return "CpUserInfo{"
        + "cp_user=" + cp_user + ", "
        + "ring_info=" + ring_info + ", "
        + "cp_days=" + cp_days + ", "
        + "love_level=" + love_level + ", "
        + "cp_home_decoration=" + cp_home_decoration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CpUserInfo) {
      CpUserInfo that = (CpUserInfo) o;
      // Each nullable field follows one pattern: a null on this side requires a null on the other,
      // otherwise the stored object's equals is called. The int fields compare with ==.
      return ((this.cp_user == null) ? (that.cp_user() == null) : this.cp_user.equals(that.cp_user()))
          && ((this.ring_info == null) ? (that.ring_info() == null) : this.ring_info.equals(that.ring_info()))
          && (this.cp_days == that.cp_days())
          && (this.love_level == that.love_level())
          && ((this.cp_home_decoration == null) ? (that.cp_home_decoration() == null) : this.cp_home_decoration.equals(that.cp_home_decoration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (cp_user == null) ? 0 : this.cp_user.hashCode();
    h *= 1000003;
    h ^= (ring_info == null) ? 0 : this.ring_info.hashCode();
    h *= 1000003;
    // Ints are XORed in unchanged, so a cp_days or love_level of 0 leaves the running value as it
    // is at that step, before the next multiply.
    h ^= this.cp_days;
    h *= 1000003;
    h ^= this.love_level;
    h *= 1000003;
    h ^= (cp_home_decoration == null) ? 0 : this.cp_home_decoration.hashCode();
    return h;
  }

}
