/*
 * Wraps one optional LiveEndRewardType, with equality and hashing delegating to it.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_LiveEndReward extends LiveEndReward {

  private final LiveEndRewardType room_reward;

  $$AutoValue_LiveEndReward(
      @Nullable LiveEndRewardType room_reward) {
    this.room_reward = room_reward;
  }

  @Nullable
  @Override
  public LiveEndRewardType room_reward() {
    return room_reward;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveEndReward) {
      LiveEndReward that = (LiveEndReward) o;
      // Two instances are equal when both rewards are null or the nested equals holds.
      return ((this.room_reward == null) ? (that.room_reward() == null) : this.room_reward.equals(that.room_reward()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With room_reward null, the result is 1 times 1000003, XOR 0, which is 1000003.
    h ^= (room_reward == null) ? 0 : this.room_reward.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LiveEndReward{"
         + "room_reward=" + room_reward
        + "}";
  }

}
