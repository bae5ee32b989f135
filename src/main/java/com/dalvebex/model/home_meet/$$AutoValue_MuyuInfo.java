/*
 * Pairs an int amount with a required MuyuConfig as a value type whose equality and hash cover
 * both fields.
 */
package com.dalvebex.model.home_meet;

abstract class $$AutoValue_MuyuInfo extends MuyuInfo {

  private final int amount;
  private final MuyuConfig config;

  $$AutoValue_MuyuInfo(
      int amount,
      MuyuConfig config) {
    // amount is primitive and needs no check; only config is rejected when null.
    this.amount = amount;
    if (config == null) {
      throw new NullPointerException("Null config");
    }
    this.config = config;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public MuyuConfig config() {
    return config;
  }

  @Override
  public String toString() {
    return "MuyuInfo{"
        + "amount=" + amount
        + ", config=" + config
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuyuInfo) {
      MuyuInfo that = (MuyuInfo) o;
      return (this.amount == that.amount())
           && (this.config.equals(that.config()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int is XOR-ed in directly; for amount 0 this step leaves h at 1000003 before config is
    // mixed in.
    h ^= this.amount;
    h *= 1000003;
    h ^= this.config.hashCode();
    return h;
  }

}
