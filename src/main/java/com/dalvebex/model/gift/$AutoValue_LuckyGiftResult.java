/*
 * Immutable record of a lucky gift outcome: an id, sender and receiver uids, a coin amount, an
 * optional single LuckyGift and an optional list of them. It provides value equality, hashing and
 * a text form over all six fields.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_LuckyGiftResult extends LuckyGiftResult {

  private final int id;
  private final long from_uid;
  private final long to_uid;
  private final int coin_amount;
  private final LuckyGift lucky_gift;
  private final List<LuckyGift> multi_lucky_gift;

  /**
   * No field is checked, and both object fields may be null. The list is stored as passed, so
   * later changes the caller makes to it show up in the accessor, equals and hashCode.
   */
  $AutoValue_LuckyGiftResult(
      int id,
      long from_uid,
      long to_uid,
      int coin_amount,
      @Nullable LuckyGift lucky_gift,
      @Nullable List<LuckyGift> multi_lucky_gift) {
    this.id = id;
    this.from_uid = from_uid;
    this.to_uid = to_uid;
    this.coin_amount = coin_amount;
    this.lucky_gift = lucky_gift;
    this.multi_lucky_gift = multi_lucky_gift;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public long from_uid() {
    return from_uid;
  }

  @Override
  public long to_uid() {
    return to_uid;
  }

  @Override
  public int coin_amount() {
    return coin_amount;
  }

  @Nullable
  @Override
  public LuckyGift lucky_gift() {
    return lucky_gift;
  }

  @Nullable
  @Override
  public List<LuckyGift> multi_lucky_gift() {
    return multi_lucky_gift;
  }

  @Override
  public String toString() {
    return "LuckyGiftResult{"
        + "id=" + id + ", "
        + "from_uid=" + from_uid + ", "
        + "to_uid=" + to_uid + ", "
        + "coin_amount=" + coin_amount + ", "
        + "lucky_gift=" + lucky_gift + ", "
        + "multi_lucky_gift=" + multi_lucky_gift
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LuckyGiftResult) {
      LuckyGiftResult that = (LuckyGiftResult) o;
      // Primitives are compared with ==. The single gift and the list are compared null-safely,
      // and the list comparison uses List.equals, which depends on element order.
      return (this.id == that.id())
           && (this.from_uid == that.from_uid())
           && (this.to_uid == that.to_uid())
           && (this.coin_amount == that.coin_amount())
           && ((this.lucky_gift == null) ? (that.lucky_gift() == null) : this.lucky_gift.equals(that.lucky_gift()))
           && ((this.multi_lucky_gift == null) ? (that.multi_lucky_gift() == null) : this.multi_lucky_gift.equals(that.multi_lucky_gift()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    // Each long is folded to an int by XORing its high half into its low half; the compound ^=
    // then keeps only the low 32 bits. Example: a from_uid of 4294967303 (high half 1, low half 7)
    // folds to 6.
    h ^= (this.from_uid >>> 32) ^ this.from_uid;
    h *= 1000003;
    h ^= (this.to_uid >>> 32) ^ this.to_uid;
    h *= 1000003;
    h ^= this.coin_amount;
    h *= 1000003;
    h ^= (lucky_gift == null) ? 0 : this.lucky_gift.hashCode();
    h *= 1000003;
    h ^= (multi_lucky_gift == null) ? 0 : this.multi_lucky_gift.hashCode();
    return h;
  }

}
