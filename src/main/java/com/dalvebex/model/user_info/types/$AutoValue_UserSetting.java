/*
 * An immutable pair of optional Boolean flags, has_block and has_been_blocked, compared, hashed
 * and printed by value.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UserSetting extends UserSetting {

  /**
   * Boxed Booleans give each flag three states: true, false, or null when no value was supplied.
   * equals treats null as different from false.
   */
  private final Boolean has_block;
  private final Boolean has_been_blocked;

  $AutoValue_UserSetting(
      @Nullable Boolean has_block,
      @Nullable Boolean has_been_blocked) {
    this.has_block = has_block;
    this.has_been_blocked = has_been_blocked;
  }

  @Nullable
  @Override
  public Boolean has_block() {
    return has_block;
  }

  @Nullable
  @Override
  public Boolean has_been_blocked() {
    return has_been_blocked;
  }

  @Override
  public String toString() {
    return "UserSetting{"
        + "has_block=" + has_block + ", "
        + "has_been_blocked=" + has_been_blocked
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSetting) {
      UserSetting that = (UserSetting) o;
      return ((this.has_block == null) ? (that.has_block() == null) : this.has_block.equals(that.has_block()))
           && ((this.has_been_blocked == null) ? (that.has_been_blocked() == null) : this.has_been_blocked.equals(that.has_been_blocked()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null flag mixes in 0, while Boolean.hashCode gives 1231 for true and 1237 for false, so
    // null and false also produce different hashes.
    h ^= (has_block == null) ? 0 : this.has_block.hashCode();
    h *= 1000003;
    h ^= (has_been_blocked == null) ? 0 : this.has_been_blocked.hashCode();
    return h;
  }

}
