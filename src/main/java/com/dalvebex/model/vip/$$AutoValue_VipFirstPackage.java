/*
 * Holds an immutable record of a flag, a non-null price string and a day count, with value-based
 * equality, hashing and a readable toString. The constructor checks price once, so equals and
 * hashCode use price without null guards.
 */
package com.dalvebex.model.vip;

@SuppressWarnings("all")
abstract class $$AutoValue_VipFirstPackage extends VipFirstPackage {

  private final boolean has_first_recharge_package;

  private final String price;

  private final int days;

  $$AutoValue_VipFirstPackage(
      boolean has_first_recharge_package,
      String price,
      int days) {
    this.has_first_recharge_package = has_first_recharge_package;
    // Rejecting null here is what lets equals and hashCode below call methods on price directly.
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    this.days = days;
  }

  @Override
  public boolean has_first_recharge_package() {
    return has_first_recharge_package;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public int days() {
    return days;
  }

  @Override
  public String toString() {
    return "VipFirstPackage{"
        + "has_first_recharge_package=" + has_first_recharge_package + ", "
        + "price=" + price + ", "
        + "days=" + days
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VipFirstPackage) {
      VipFirstPackage that = (VipFirstPackage) o;
      return (this.has_first_recharge_package == that.has_first_recharge_package())
          && (this.price.equals(that.price()))
          && (this.days == that.days());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in as h = (h * 1000003) ^ fieldHash; with has_first_recharge_package
    // true the first step gives 1000003 ^ 1231 = 1001100.
    h *= 1000003;
    h ^= has_first_recharge_package ? 1231 : 1237;
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= days;
    return h;
  }

}
