/*
 * Holds one required list of LuckyGift and gives AllSeatLuckyGiftResult value semantics by passing
 * equals, hashCode and toString through to that list.
 */
package com.dalvebex.model.game_live;

import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

abstract class $$AutoValue_AllSeatLuckyGiftResult extends AllSeatLuckyGiftResult {

  private final List<LuckyGift> all_seat_lucky_gift;

  $$AutoValue_AllSeatLuckyGiftResult(
      List<LuckyGift> all_seat_lucky_gift) {
    if (all_seat_lucky_gift == null) {
      throw new NullPointerException("Null all_seat_lucky_gift");
    }
    // The list is kept by reference as passed, so later changes made through the caller's list
    // show up in the accessor, in equals and in hashCode.
    this.all_seat_lucky_gift = all_seat_lucky_gift;
  }

  @Override
  public List<LuckyGift> all_seat_lucky_gift() {
    return all_seat_lucky_gift;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AllSeatLuckyGiftResult) {
      AllSeatLuckyGiftResult that = (AllSeatLuckyGiftResult) o;
      // List equality is element by element and depends on order, so the same gifts in a different
      // order compare unequal.
      return (this.all_seat_lucky_gift.equals(that.all_seat_lucky_gift()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.all_seat_lucky_gift.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AllSeatLuckyGiftResult{"
         + "all_seat_lucky_gift=" + all_seat_lucky_gift
        + "}";
  }

}
