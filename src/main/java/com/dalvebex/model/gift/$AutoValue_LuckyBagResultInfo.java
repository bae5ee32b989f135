/*
 * Immutable result of a lucky bag: an amount plus non-null icon_url and unit strings, with
 * equality, hashing and a text form over those three fields.
 */
package com.dalvebex.model.gift;

abstract class $AutoValue_LuckyBagResultInfo extends LuckyBagResultInfo {

  private final int amount;
  private final String icon_url;
  private final String unit;

  $AutoValue_LuckyBagResultInfo(
      int amount,
      String icon_url,
      String unit) {
    this.amount = amount;
    // icon_url and unit must be non-null or construction fails with NullPointerException. amount
    // accepts any int, including zero and negatives.
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public String unit() {
    return unit;
  }

  @Override
  public String toString() {
    return "LuckyBagResultInfo{"
        + "amount=" + amount + ", "
        + "icon_url=" + icon_url + ", "
        + "unit=" + unit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LuckyBagResultInfo) {
      LuckyBagResultInfo that = (LuckyBagResultInfo) o;
      return (this.amount == that.amount())
           && (this.icon_url.equals(that.icon_url()))
           && (this.unit.equals(that.unit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: with amount 5, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006, before
    // the two strings are mixed in the same way.
    int h = 1;
    h *= 1000003;
    h ^= this.amount;
    h *= 1000003;
    h ^= this.icon_url.hashCode();
    h *= 1000003;
    h ^= this.unit.hashCode();
    return h;
  }

}
