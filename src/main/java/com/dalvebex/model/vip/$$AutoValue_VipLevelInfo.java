/*
 * Holds an immutable pair of level scores where last_level is required and next_level may be null,
 * with value equality, hashing and toString built on both.
 */
package com.dalvebex.model.vip;

import android.support.annotation.Nullable;

@SuppressWarnings("all")
abstract class $$AutoValue_VipLevelInfo extends VipLevelInfo {

  private final VipLevelScore last_level;

  private final VipLevelScore next_level;

  $$AutoValue_VipLevelInfo(
      VipLevelScore last_level,
      @Nullable VipLevelScore next_level) {
    // Only last_level is checked, so equals and hashCode call it unguarded while next_level keeps
    // a null-aware comparison and hashes to 0 when absent.
    if (last_level == null) {
      throw new NullPointerException("Null last_level");
    }
    this.last_level = last_level;
    this.next_level = next_level;
  }

  @Override
  public VipLevelScore last_level() {
    return last_level;
  }

  @Nullable
  @Override
  public VipLevelScore next_level() {
    return next_level;
  }

  @Override
  public String toString() {
    return "VipLevelInfo{"
        + "last_level=" + last_level + ", "
        + "next_level=" + next_level
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VipLevelInfo) {
      VipLevelInfo that = (VipLevelInfo) o;
      return (this.last_level.equals(that.last_level()))
          && ((this.next_level == null) ? (that.next_level() == null) : this.next_level.equals(that.next_level()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= last_level.hashCode();
    h *= 1000003;
    h ^= (next_level == null) ? 0 : this.next_level.hashCode();
    return h;
  }

}
