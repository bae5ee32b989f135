/*
 * Immutable value type for FirstCoinProduct holding a product_id, a price kept as a String and a
 * ShareInnerInfo rewards object. All three are required, and the constructor throws
 * NullPointerException naming the first null argument. Because price is a String, equality
 * compares its text exactly, so 1.0 and 1.00 would differ.
 */
package com.dalvebex.model.user_info;

import com.dalvebex.model.game_live.ShareInnerInfo;

abstract class $$AutoValue_FirstCoinProduct extends FirstCoinProduct {

  private final String product_id;
  private final String price;
  private final ShareInnerInfo rewards;

  $$AutoValue_FirstCoinProduct(
      String product_id,
      String price,
      ShareInnerInfo rewards) {
    if (product_id == null) {
      throw new NullPointerException("Null product_id");
    }
    this.product_id = product_id;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (rewards == null) {
      throw new NullPointerException("Null rewards");
    }
    this.rewards = rewards;
  }

  @Override
  public String product_id() {
    return product_id;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public ShareInnerInfo rewards() {
    return rewards;
  }

  @Override
  public String toString() {
    return "FirstCoinProduct{"
        + "product_id=" + product_id + ", "
        + "price=" + price + ", "
        + "rewards=" + rewards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FirstCoinProduct) {
      FirstCoinProduct that = (FirstCoinProduct) o;
      // rewards is compared with ShareInnerInfo.equals, so the result depends on how that class
      // defines equality.
      return (this.product_id.equals(that.product_id()))
          && (this.price.equals(that.price()))
          && (this.rewards.equals(that.rewards()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.product_id.hashCode();
    h *= 1000003;
    h ^= this.price.hashCode();
    h *= 1000003;
    h ^= this.rewards.hashCode();
    return h;
  }

}
