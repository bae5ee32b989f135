/*
 * Holds one SendGiftData record immutably: three required strings (gift_id, icon_url,
 * description), a coin_amount, a combo, a to_uid and an optional webp_url. The constructor throws
 * NullPointerException naming the first required string it finds null, and leaves webp_url
 * nullable. equals and hashCode rely on that rule: they dereference the three required strings
 * directly and null-check only webp_url.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_SendGiftData extends SendGiftData {

  private final String gift_id;

  private final String icon_url;

  private final int coin_amount;

  private final String description;

  private final int combo;

  private final long to_uid;

  @Nullable
  private final String webp_url;

  $$AutoValue_SendGiftData(
      String gift_id,
      String icon_url,
      int coin_amount,
      String description,
      int combo,
      long to_uid,
      @Nullable String webp_url) {
    // Checks run in parameter order, so with gift_id and description both null the message names
    // gift_id.
    if (gift_id == null) {
      throw new NullPointerException("Null gift_id");
    }
    this.gift_id = gift_id;
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    this.coin_amount = coin_amount;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    // combo, coin_amount and to_uid are stored without range checks, so zero or negative values
    // are kept as given.
    this.combo = combo;
    this.to_uid = to_uid;
    this.webp_url = webp_url;
  }

  @Override
  public String gift_id() {
    return gift_id;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public int coin_amount() {
    return coin_amount;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public int combo() {
    return combo;
  }

  @Override
  public long to_uid() {
    return to_uid;
  }

  @Nullable
  @Override
  public String webp_url() {
    return webp_url;
  }

  @Override
  public String toString() {
    return "SendGiftData{"
        + "gift_id=" + gift_id
        + ", "
        + "icon_url=" + icon_url
        + ", "
        + "coin_amount=" + coin_amount
        + ", "
        + "description=" + description
        + ", "
        + "combo=" + combo
        + ", "
        + "to_uid=" + to_uid
        + ", "
        + "webp_url=" + webp_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendGiftData) {
      SendGiftData that = (SendGiftData) o;
      // Any SendGiftData whose accessor values match is equal; webp_url counts as equal when both
      // sides are null.
      return (this.gift_id.equals(that.gift_id()))
          && (this.icon_url.equals(that.icon_url()))
          && (this.coin_amount == that.coin_amount())
          && (this.description.equals(that.description()))
          && (this.combo == that.combo())
          && (this.to_uid == that.to_uid())
          && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= gift_id.hashCode();
    h *= 1000003;
    h ^= icon_url.hashCode();
    h *= 1000003;
    h ^= coin_amount;
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= combo;
    h *= 1000003;
    // to_uid is reduced to 32 bits by XOR of its halves; for to_uid -1 both halves are all ones,
    // so it contributes 0.
    h ^= (int) ((to_uid >>> 32) ^ to_uid);
    h *= 1000003;
    h ^= (webp_url == null) ? 0 : webp_url.hashCode();
    return h;
  }

}
