/*
 * Holds an immutable gift description with value semantics: four required strings, a played flag,
 * a combo count and five optional fields. The constructor rejects nulls for the required strings,
 * and the accessors return the stored values. equals, hashCode and toString all read the same
 * eleven fields, so two instances with equal fields compare equal and hash alike.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

abstract class $AutoValue_GiftInfo extends GiftInfo {

  private final String gift_id;
  private final String gift_name;
  private final String gift_icon_url;
  private final String gift_description;
  private final boolean gift_has_played;
  private final String gift_gif_url;
  private final int combo;
  /**
   * to_uid is boxed so that its absence can be told apart from 0; is_vip is boxed in the same way
   * to tell absence from false.
   */
  private final Long to_uid;
  private final Boolean is_vip;
  private final String webp_url;
  private final LuckyGift lucky_gift;

  $AutoValue_GiftInfo(
      String gift_id,
      String gift_name,
      String gift_icon_url,
      String gift_description,
      boolean gift_has_played,
      @Nullable String gift_gif_url,
      int combo,
      @Nullable Long to_uid,
      @Nullable Boolean is_vip,
      @Nullable String webp_url,
      @Nullable LuckyGift lucky_gift) {
    // Each required string is checked before it is stored, so a null throws NullPointerException
    // naming the field and no half-built object escapes. The @Nullable parameters are stored
    // without any check.
    if (gift_id == null) {
      throw new NullPointerException("Null gift_id");
    }
    this.gift_id = gift_id;
    if (gift_name == null) {
      throw new NullPointerException("Null gift_name");
    }
    this.gift_name = gift_name;
    if (gift_icon_url == null) {
      throw new NullPointerException("Null gift_icon_url");
    }
    this.gift_icon_url = gift_icon_url;
    if (gift_description == null) {
      throw new NullPointerException("Null gift_description");
    }
    this.gift_description = gift_description;
    this.gift_has_played = gift_has_played;
    this.gift_gif_url = gift_gif_url;
    this.combo = combo;
    this.to_uid = to_uid;
    this.is_vip = is_vip;
    this.webp_url = webp_url;
    this.lucky_gift = lucky_gift;
  }

  @Override
  public String gift_id() {
    return gift_id;
  }

  @Override
  public String gift_name() {
    return gift_name;
  }

  @Override
  public String gift_icon_url() {
    return gift_icon_url;
  }

  @Override
  public String gift_description() {
    return gift_description;
  }

  @Override
  public boolean gift_has_played() {
    return gift_has_played;
  }

  @Nullable
  @Override
  public String gift_gif_url() {
    return gift_gif_url;
  }

  @Override
  public int combo() {
    return combo;
  }

  @Nullable
  @Override
  public Long to_uid() {
    return to_uid;
  }

  @Nullable
  @Override
  public Boolean is_vip() {
    return is_vip;
  }

  @Nullable
  @Override
  public String webp_url() {
    return webp_url;
  }

  @Nullable
  @Override
  public LuckyGift lucky_gift() {
    return lucky_gift;
  }

  /**
   * Null optional fields print as the text null.
   */
  @Override
  public String toString() {
    return "GiftInfo{"
        + "gift_id=" + gift_id + ", "
        + "gift_name=" + gift_name + ", "
        + "gift_icon_url=" + gift_icon_url + ", "
        + "gift_description=" + gift_description + ", "
        + "gift_has_played=" + gift_has_played + ", "
        + "gift_gif_url=" + gift_gif_url + ", "
        + "combo=" + combo + ", "
        + "to_uid=" + to_uid + ", "
        + "is_vip=" + is_vip + ", "
        + "webp_url=" + webp_url + ", "
        + "lucky_gift=" + lucky_gift
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GiftInfo, not only this class, and reads the other side through its accessors.
    // Required fields are compared directly because the constructor made them non-null; optional
    // ones are compared null-safely, so two nulls count as equal.
    if (o instanceof GiftInfo) {
      GiftInfo that = (GiftInfo) o;
      return (this.gift_id.equals(that.gift_id()))
           && (this.gift_name.equals(that.gift_name()))
           && (this.gift_icon_url.equals(that.gift_icon_url()))
           && (this.gift_description.equals(that.gift_description()))
           && (this.gift_has_played == that.gift_has_played())
           && ((this.gift_gif_url == null) ? (that.gift_gif_url() == null) : this.gift_gif_url.equals(that.gift_gif_url()))
           && (this.combo == that.combo())
           && ((this.to_uid == null) ? (that.to_uid() == null) : this.to_uid.equals(that.to_uid()))
           && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
           && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()))
           && ((this.lucky_gift == null) ? (that.lucky_gift() == null) : this.lucky_gift.equals(that.lucky_gift()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash, so
    // field order matters. Int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.gift_id.hashCode();
    h *= 1000003;
    h ^= this.gift_name.hashCode();
    h *= 1000003;
    h ^= this.gift_icon_url.hashCode();
    h *= 1000003;
    h ^= this.gift_description.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.gift_has_played ? 1231 : 1237;
    h *= 1000003;
    // A null optional field contributes 0, which agrees with equals treating two nulls as equal.
    h ^= (gift_gif_url == null) ? 0 : this.gift_gif_url.hashCode();
    h *= 1000003;
    // combo is an int and is XORed in directly; for example, a combo of 3 flips the low two bits
    // of h.
    h ^= this.combo;
    h *= 1000003;
    h ^= (to_uid == null) ? 0 : this.to_uid.hashCode();
    h *= 1000003;
    h ^= (is_vip == null) ? 0 : this.is_vip.hashCode();
    h *= 1000003;
    h ^= (webp_url == null) ? 0 : this.webp_url.hashCode();
    h *= 1000003;
    h ^= (lucky_gift == null) ? 0 : this.lucky_gift.hashCode();
    return h;
  }

}
