/*
 * Holds three optional parts, a SeatInfo list, a Long manager and a PkInfo gift_fight, and gives
 * ChatInfo equality, hashing and toString that tolerate null in any of them.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_ChatInfo extends ChatInfo {

  private final List<SeatInfo> seat_list;
  private final Long manager;
  private final PkInfo gift_fight;

  /**
   * No null checks are made: any of the three may be null, and each accessor returns exactly what
   * was passed in.
   */
  $$AutoValue_ChatInfo(
      @Nullable List<SeatInfo> seat_list,
      @Nullable Long manager,
      @Nullable PkInfo gift_fight) {
    this.seat_list = seat_list;
    this.manager = manager;
    this.gift_fight = gift_fight;
  }

  @Nullable
  @Override
  public List<SeatInfo> seat_list() {
    return seat_list;
  }

  @Nullable
  @Override
  public Long manager() {
    return manager;
  }

  @Nullable
  @Override
  public PkInfo gift_fight() {
    return gift_fight;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatInfo) {
      ChatInfo that = (ChatInfo) o;
      // Two nulls match and a null never equals a non-null. manager is compared as a Long by
      // value, not by reference.
      return ((this.seat_list == null) ? (that.seat_list() == null) : this.seat_list.equals(that.seat_list()))
           && ((this.manager == null) ? (that.manager() == null) : this.manager.equals(that.manager()))
           && ((this.gift_fight == null) ? (that.gift_fight() == null) : this.gift_fight.equals(that.gift_fight()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0 before the next multiply, so every instance with all three fields null
    // hashes to the same constant.
    h ^= (seat_list == null) ? 0 : this.seat_list.hashCode();
    h *= 1000003;
    h ^= (manager == null) ? 0 : this.manager.hashCode();
    h *= 1000003;
    h ^= (gift_fight == null) ? 0 : this.gift_fight.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ChatInfo{"
         + "seat_list=" + seat_list + ", "
         + "manager=" + manager + ", "
         + "gift_fight=" + gift_fight
        + "}";
  }

}
