/*
 * Immutable reward-bag state with eleven fields: five optional strings, three booleans, two longs
 * and one int. Nothing is null-checked, so any string accessor may return null. equals, hashCode
 * and toString list the fields in the same order. The hash follows the same per-type rules as
 * RoomActivityInfo: 0 for null, 1231/1237 for booleans, a high-half XOR fold for longs and the raw
 * value for the int.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_RoomRewardInfo extends RoomRewardInfo {

  private final String bag_id;

  private final String bag_name;

  private final String bag_icon_url;

  private final boolean can_pick;

  private final long remain_seconds;

  private final long online_duration;

  private final boolean pick_need_upgrade_card;

  private final boolean is_buy_upgrade_card;

  private final String desc;

  private final String desc_icon_url;

  private final int multiple_times;

  /**
   * The three boolean parameters are all primitive and sit in one list, so swapping can_pick,
   * pick_need_upgrade_card and is_buy_upgrade_card at a call site still compiles; this parameter
   * order is also the order equals and hashCode follow.
   */
  $$AutoValue_RoomRewardInfo(
      @Nullable String bag_id,
      @Nullable String bag_name,
      @Nullable String bag_icon_url,
      boolean can_pick,
      long remain_seconds,
      long online_duration,
      boolean pick_need_upgrade_card,
      boolean is_buy_upgrade_card,
      @Nullable String desc,
      @Nullable String desc_icon_url,
      int multiple_times) {
    this.bag_id = bag_id;
    this.bag_name = bag_name;
    this.bag_icon_url = bag_icon_url;
    this.can_pick = can_pick;
    this.remain_seconds = remain_seconds;
    this.online_duration = online_duration;
    this.pick_need_upgrade_card = pick_need_upgrade_card;
    this.is_buy_upgrade_card = is_buy_upgrade_card;
    this.desc = desc;
    this.desc_icon_url = desc_icon_url;
    this.multiple_times = multiple_times;
  }

  @Nullable
  @Override
  public String bag_id() {
    return bag_id;
  }

  @Nullable
  @Override
  public String bag_name() {
    return bag_name;
  }

  @Nullable
  @Override
  public String bag_icon_url() {
    return bag_icon_url;
  }

  @Override
  public boolean can_pick() {
    return can_pick;
  }

  @Override
  public long remain_seconds() {
    return remain_seconds;
  }

  @Override
  public long online_duration() {
    return online_duration;
  }

  @Override
  public boolean pick_need_upgrade_card() {
    return pick_need_upgrade_card;
  }

  @Override
  public boolean is_buy_upgrade_card() {
    return is_buy_upgrade_card;
  }

  @Nullable
  @Override
  public String desc() {
    return desc;
  }

  @Nullable
  @Override
  public String desc_icon_url() {
    return desc_icon_url;
  }

  @Override
  public int multiple_times() {
    return multiple_times;
  }

  @Override
  public String toString() {
    return "RoomRewardInfo{"
        + "bag_id=" + bag_id + ", "
        + "bag_name=" + bag_name + ", "
        + "bag_icon_url=" + bag_icon_url + ", "
        + "can_pick=" + can_pick + ", "
        + "remain_seconds=" + remain_seconds + ", "
        + "online_duration=" + online_duration + ", "
        + "pick_need_upgrade_card=" + pick_need_upgrade_card + ", "
        + "is_buy_upgrade_card=" + is_buy_upgrade_card + ", "
        + "desc=" + desc + ", "
        + "desc_icon_url=" + desc_icon_url + ", "
        + "multiple_times=" + multiple_times
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RoomRewardInfo) {
      RoomRewardInfo that = (RoomRewardInfo) o;
      // Every field takes part, so two rewards that differ only in remain_seconds, for instance 30
      // versus 29, are unequal; a ticking countdown therefore yields a different value each time
      // it changes.
      return ((this.bag_id == null) ? (that.bag_id() == null) : this.bag_id.equals(that.bag_id()))
           && ((this.bag_name == null) ? (that.bag_name() == null) : this.bag_name.equals(that.bag_name()))
           && ((this.bag_icon_url == null) ? (that.bag_icon_url() == null) : this.bag_icon_url.equals(that.bag_icon_url()))
           && (this.can_pick == that.can_pick())
           && (this.remain_seconds == that.remain_seconds())
           && (this.online_duration == that.online_duration())
           && (this.pick_need_upgrade_card == that.pick_need_upgrade_card())
           && (this.is_buy_upgrade_card == that.is_buy_upgrade_card())
           && ((this.desc == null) ? (that.desc() == null) : this.desc.equals(that.desc()))
           && ((this.desc_icon_url == null) ? (that.desc_icon_url() == null) : this.desc_icon_url.equals(that.desc_icon_url()))
           && (this.multiple_times == that.multiple_times());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (bag_id == null) ? 0 : this.bag_id.hashCode();
    h *= 1000003;
    h ^= (bag_name == null) ? 0 : this.bag_name.hashCode();
    h *= 1000003;
    h ^= (bag_icon_url == null) ? 0 : this.bag_icon_url.hashCode();
    h *= 1000003;
    // can_pick true contributes 1231 and false 1237, so flipping the flag XORs the hash at this
    // step with 1231 ^ 1237 = 26 before later multiplications spread it.
    h ^= this.can_pick ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.remain_seconds >>> 32) ^ this.remain_seconds;
    h *= 1000003;
    // online_duration is folded like remain_seconds; a value of 2^32 has a low half of 0 and a
    // high half of 1, so it contributes 1.
    h ^= (this.online_duration >>> 32) ^ this.online_duration;
    h *= 1000003;
    h ^= this.pick_need_upgrade_card ? 1231 : 1237;
    h *= 1000003;
    h ^= this.is_buy_upgrade_card ? 1231 : 1237;
    h *= 1000003;
    h ^= (desc == null) ? 0 : this.desc.hashCode();
    h *= 1000003;
    h ^= (desc_icon_url == null) ? 0 : this.desc_icon_url.hashCode();
    h *= 1000003;
    // multiple_times is XOR-ed in last with no further multiply, so adjacent values such as 2 and
    // 3 differ only in the lowest bit of the final hash.
    h ^= this.multiple_times;
    return h;
  }

}
