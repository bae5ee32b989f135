/*
 * Immutable holder for one optional RoomRewardInfo; the field may be null and equals, hashCode and
 * toString each handle that, so two holders with no reward are equal and both hash to 1000003 (1 *
 * 1000003, XOR 0).
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_PickUpRewardInfo extends PickUpRewardInfo {

  private final RoomRewardInfo online_rewards;

  $$AutoValue_PickUpRewardInfo(
      @Nullable RoomRewardInfo online_rewards) {
    this.online_rewards = online_rewards;
  }

  @Nullable
  @Override
  public RoomRewardInfo online_rewards() {
    return online_rewards;
  }

  @Override
  public String toString() {
    return "PickUpRewardInfo{"
        + "online_rewards=" + online_rewards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PickUpRewardInfo) {
      PickUpRewardInfo that = (PickUpRewardInfo) o;
      // A null here matches only a null on the other side; otherwise the comparison delegates to
      // RoomRewardInfo.equals.
      return ((this.online_rewards == null) ? (that.online_rewards() == null) : this.online_rewards.equals(that.online_rewards()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (online_rewards == null) ? 0 : this.online_rewards.hashCode();
    return h;
  }

}
