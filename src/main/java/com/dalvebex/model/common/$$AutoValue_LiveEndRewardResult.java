/*
 * Holds a required list of LiveEndRewardInfo plus a long point total as an immutable value. The
 * list drives equality and hashing through List.equals and List.hashCode, so order and every entry
 * count.
 */
package com.dalvebex.model.common;

import java.util.List;

abstract class $$AutoValue_LiveEndRewardResult extends LiveEndRewardResult {

  private final List<LiveEndRewardInfo> rewards;

  private final long point_amount;

  $$AutoValue_LiveEndRewardResult(
      List<LiveEndRewardInfo> rewards,
      long point_amount) {
    // Only the list is null-checked. An empty list is allowed, and point_amount takes any long.
    if (rewards == null) {
      throw new NullPointerException("Null rewards");
    }
    this.rewards = rewards;
    this.point_amount = point_amount;
  }

  @Override
  public List<LiveEndRewardInfo> rewards() {
    return rewards;
  }

  @Override
  public long point_amount() {
    return point_amount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveEndRewardResult) {
      LiveEndRewardResult that = (LiveEndRewardResult) o;
      return (this.rewards.equals(that.rewards()))
           && (this.point_amount == that.point_amount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rewards.hashCode();
    h *= 1000003;
    // The long is folded by XOR-ing its high 32 bits into the low ones. Small totals pass through
    // unchanged, for example 5 gives 0 XOR 5 = 5.
    h ^= (int) ((point_amount >>> 32) ^ point_amount);
    return h;
  }

  @Override
  public String toString() {
    return "LiveEndRewardResult{"
         + "rewards=" + rewards + ", "
         + "point_amount=" + point_amount
        + "}";
  }

}
