/*
 * Immutable pair of an optional Integer amount and an optional Long post_id, with equals, hashCode
 * and toString that treat null as a real value. Both fields may be null, so every method checks
 * for null before using them.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

abstract class $AutoValue_RewardInfo extends RewardInfo {

  private final Integer amount;

  private final Long post_id;

  $AutoValue_RewardInfo(
      @Nullable Integer amount,
      @Nullable Long post_id) {
    // No null checks here, unlike the list-holding types; either argument may be null.
    this.amount = amount;
    this.post_id = post_id;
  }

  @Nullable
  @Override
  public Integer amount() {
    return amount;
  }

  @Nullable
  @Override
  public Long post_id() {
    return post_id;
  }

  @Override
  public String toString() {
    return "RewardInfo{"
         + "amount=" + amount + ", "
         + "post_id=" + post_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardInfo) {
      RewardInfo that = (RewardInfo) o;
      // Two nulls count as equal, and a null never equals a non-null value. Non-null values are
      // compared with Integer.equals and Long.equals.
      return ((this.amount == null) ? (that.amount() == null) : this.amount.equals(that.amount()))
           && ((this.post_id == null) ? (that.post_id() == null) : this.post_id.equals(that.post_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the hash, so when both fields are null the result is 1000003
    // squared wrapped to int, which is -721379959.
    h ^= (amount == null) ? 0 : this.amount.hashCode();
    h *= 1000003;
    h ^= (post_id == null) ? 0 : this.post_id.hashCode();
    return h;
  }

}
