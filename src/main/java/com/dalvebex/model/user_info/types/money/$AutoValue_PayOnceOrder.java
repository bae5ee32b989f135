/*
 * Immutable holder of one boolean flag that compares and hashes by that flag alone; equals accepts
 * any PayOnceOrder and reads the other side through its accessor.
 */
package com.dalvebex.model.user_info.types.money;

abstract class $AutoValue_PayOnceOrder extends PayOnceOrder {

  private final boolean can_buy_one_time_product;

  $AutoValue_PayOnceOrder(
      final boolean can_buy_one_time_product) {
    this.can_buy_one_time_product = can_buy_one_time_product;
  }

  @Override
  public boolean can_buy_one_time_product() {
    return can_buy_one_time_product;
  }

  @Override
  public String toString() {
    return "PayOnceOrder{"
        + "can_buy_one_time_product=" + can_buy_one_time_product
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayOnceOrder) {
      PayOnceOrder that = (PayOnceOrder) o;
      return (this.can_buy_one_time_product == that.can_buy_one_time_product());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Mixes in 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so true
    // yields 1000003 ^ 1231 = 1001100.
    h ^= can_buy_one_time_product ? 1231 : 1237;
    return h;
  }

}
