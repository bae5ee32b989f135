/*
 * An immutable pair of optional values, a String friend_remark and an Integer starred, with
 * equality, hashing and text output all based on both values.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_UpdateFriendParam extends UpdateFriendParam {

  private final String friend_remark;
  private final Integer starred;

  $AutoValue_UpdateFriendParam(
      @Nullable String friend_remark,
      @Nullable Integer starred) {
    this.friend_remark = friend_remark;
    this.starred = starred;
  }

  @Nullable
  @Override
  public String friend_remark() {
    return friend_remark;
  }

  @Nullable
  @Override
  public Integer starred() {
    return starred;
  }

  @Override
  public String toString() {
    return "UpdateFriendParam{"
        + "friend_remark=" + friend_remark + ", "
        + "starred=" + starred
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any UpdateFriendParam through its accessors; two nulls match, and otherwise
    // the field's equals decides.
    if (o instanceof UpdateFriendParam) {
      UpdateFriendParam that = (UpdateFriendParam) o;
      return ((this.friend_remark == null) ? (that.friend_remark() == null) : this.friend_remark.equals(that.friend_remark()))
           && ((this.starred == null) ? (that.starred() == null) : this.starred.equals(that.starred()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in order: multiply by 1000003, then XOR in the field's hash, or 0 for null.
    // With both fields null the result is 1*1000003*1000003, wrapped on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (friend_remark == null) ? 0 : this.friend_remark.hashCode();
    h *= 1000003;
    h ^= (starred == null) ? 0 : this.starred.hashCode();
    return h;
  }

}
