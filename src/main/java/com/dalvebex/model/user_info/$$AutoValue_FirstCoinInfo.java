/*
 * Immutable value type for FirstCoinInfo combining a can_buy flag with a required
 * FirstCoinProduct; equality and hashing cover both fields.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_FirstCoinInfo extends FirstCoinInfo {

  private final boolean can_buy;
  private final FirstCoinProduct product;

  $$AutoValue_FirstCoinInfo(
      boolean can_buy,
      FirstCoinProduct product) {
    this.can_buy = can_buy;
    // Only product needs a check, because a boolean cannot be null. Rejecting null here lets
    // equals and hashCode call product methods directly.
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
  }

  @Override
  public boolean can_buy() {
    return can_buy;
  }

  @Override
  public FirstCoinProduct product() {
    return product;
  }

  @Override
  public String toString() {
    return "FirstCoinInfo{"
        + "can_buy=" + can_buy + ", "
        + "product=" + product
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FirstCoinInfo) {
      FirstCoinInfo that = (FirstCoinInfo) o;
      return (this.can_buy == that.can_buy())
          && (this.product.equals(that.product()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // true contributes 1231 and false 1237, as in Boolean.hashCode.
    h ^= can_buy ? 1231 : 1237;
    h *= 1000003;
    h ^= this.product.hashCode();
    return h;
  }

}
