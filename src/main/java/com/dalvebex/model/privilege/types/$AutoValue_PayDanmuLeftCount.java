/*
 * Wraps a single int, pay_danmu_left_count, as an immutable PayDanmuLeftCount value whose equals,
 * hashCode and toString depend only on that int.
 */
package com.dalvebex.model.privilege.types;

abstract class $AutoValue_PayDanmuLeftCount extends PayDanmuLeftCount {

  private final int pay_danmu_left_count;

  $AutoValue_PayDanmuLeftCount(
      int pay_danmu_left_count) {
    this.pay_danmu_left_count = pay_danmu_left_count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayDanmuLeftCount) {
      PayDanmuLeftCount that = (PayDanmuLeftCount) o;
      return (this.pay_danmu_left_count == that.pay_danmu_left_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For a count of 0 the hash is simply 1000003, since XOR with zero leaves it unchanged.
    h ^= pay_danmu_left_count;
    return h;
  }

  @Override
  public int pay_danmu_left_count() {
    return pay_danmu_left_count;
  }

  @Override
  public String toString() {
    return "PayDanmuLeftCount{"
         + "pay_danmu_left_count=" + pay_danmu_left_count
        + "}";
  }

}
