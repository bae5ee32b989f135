/*
 * Holds one reward line of three required strings and an int amount as an immutable value. The
 * non-null rule set in the constructor lets equals and hashCode call the strings directly.
 */
package com.dalvebex.model.common;

abstract class $$AutoValue_LiveEndRewardInfo extends LiveEndRewardInfo {

  private final String icon_url;

  private final String name;

  private final String unit;

  private final int amount;

  $$AutoValue_LiveEndRewardInfo(
      String icon_url,
      String name,
      String unit,
      int amount) {
    // The checks run icon_url, name, then unit, so the first null in that order is the one
    // reported. amount is not range-checked, so zero or negative amounts are kept.
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
    this.amount = amount;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String unit() {
    return unit;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveEndRewardInfo) {
      LiveEndRewardInfo that = (LiveEndRewardInfo) o;
      // All four fields must match, and the strings are compared case-sensitively by
      // String.equals.
      return (this.icon_url.equals(that.icon_url()))
           && (this.name.equals(that.name()))
           && (this.unit.equals(that.unit()))
           && (this.amount == that.amount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.icon_url.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.unit.hashCode();
    h *= 1000003;
    // The amount is XOR-ed as-is. For example, amount 1 flips only the lowest bit of the running
    // hash.
    h ^= this.amount;
    return h;
  }

  @Override
  public String toString() {
    return "LiveEndRewardInfo{"
         + "icon_url=" + icon_url + ", "
         + "name=" + name + ", "
         + "unit=" + unit + ", "
         + "amount=" + amount
        + "}";
  }

}
