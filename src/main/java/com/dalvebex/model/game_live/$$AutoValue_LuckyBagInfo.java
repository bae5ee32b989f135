/*
 * Pairs two longs, bag_record_id and remain_seconds, and gives LuckyBagInfo value equality by
 * comparing both with ==, with matching hashing and toString.
 */
package com.dalvebex.model.game_live;

abstract class $$AutoValue_LuckyBagInfo extends LuckyBagInfo {

  private final long bag_record_id;
  private final long remain_seconds;

  $$AutoValue_LuckyBagInfo(
      long bag_record_id,
      long remain_seconds) {
    this.bag_record_id = bag_record_id;
    this.remain_seconds = remain_seconds;
  }

  @Override
  public long bag_record_id() {
    return bag_record_id;
  }

  @Override
  public long remain_seconds() {
    return remain_seconds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LuckyBagInfo) {
      LuckyBagInfo that = (LuckyBagInfo) o;
      return (this.bag_record_id == that.bag_record_id())
           && (this.remain_seconds == that.remain_seconds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each long into the int hash by XOR-ing its high and low halves, and the compound ^=
    // narrows the result to int. For example, a bag_record_id of 5 turns h from 1000003 into
    // 1000006.
    h ^= (this.bag_record_id >>> 32) ^ this.bag_record_id;
    h *= 1000003;
    h ^= (this.remain_seconds >>> 32) ^ this.remain_seconds;
    return h;
  }

  @Override
  public String toString() {
    return "LuckyBagInfo{"
         + "bag_record_id=" + bag_record_id + ", "
         + "remain_seconds=" + remain_seconds
        + "}";
  }

}
