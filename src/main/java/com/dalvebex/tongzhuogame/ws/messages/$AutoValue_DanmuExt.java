/*
 * Immutable value holder for the nine fields of a DanmuExt: game_id, with_user, gift_icon_url,
 * style_id, img_url, voice_url, to_url, lat and lon. Any of them may be null. The constructor
 * stores each argument as given, and the accessors, toString, equals and hashCode all treat null
 * as an ordinary value. equals compares against any DanmuExt through its accessors, so an instance
 * of another DanmuExt subclass is equal when all nine values match.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

@SuppressWarnings("NullableProblems")
abstract class $AutoValue_DanmuExt extends DanmuExt {

  private final String game_id;

  private final DanmuUser with_user;

  private final String gift_icon_url;

  private final String style_id;

  private final String img_url;

  private final String voice_url;

  private final String to_url;

  /**
   * Boxed Float so that a missing value can be null, which is distinct from 0.0f.
   */
  private final Float lat;

  private final Float lon;

  $AutoValue_DanmuExt(
      @Nullable String game_id,
      @Nullable DanmuUser with_user,
      @Nullable String gift_icon_url,
      @Nullable String style_id,
      @Nullable String img_url,
      @Nullable String voice_url,
      @Nullable String to_url,
      @Nullable Float lat,
      @Nullable Float lon) {
    this.game_id = game_id;
    this.with_user = with_user;
    this.gift_icon_url = gift_icon_url;
    this.style_id = style_id;
    this.img_url = img_url;
    this.voice_url = voice_url;
    this.to_url = to_url;
    this.lat = lat;
    this.lon = lon;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public DanmuUser with_user() {
    return with_user;
  }

  @Nullable
  @Override
  public String gift_icon_url() {
    return gift_icon_url;
  }

  @Nullable
  @Override
  public String style_id() {
    return style_id;
  }

  @Nullable
  @Override
  public String img_url() {
    return img_url;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public String to_url() {
    return to_url;
  }

  @Nullable
  @Override
  public Float lat() {
    return lat;
  }

  @Nullable
  @Override
  public Float lon() {
    return lon;
  }

  @Override
  public String toString() {
    // A null field prints as the text null, and with_user prints through its own toString.
    return "DanmuExt{"
        + "game_id=" + game_id
        + ", with_user=" + with_user
        + ", gift_icon_url=" + gift_icon_url
        + ", style_id=" + style_id
        + ", img_url=" + img_url
        + ", voice_url=" + voice_url
        + ", to_url=" + to_url
        + ", lat=" + lat
        + ", lon=" + lon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DanmuExt) {
      DanmuExt that = (DanmuExt) o;
      // Each comparison is null-safe: two nulls match, a null and a non-null do not, and otherwise
      // equals decides. lat and lon use Float.equals, which counts NaN as equal to NaN and 0.0f as
      // different from -0.0f, unlike ==.
      return ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.with_user == null) ? (that.with_user() == null) : this.with_user.equals(that.with_user()))
           && ((this.gift_icon_url == null) ? (that.gift_icon_url() == null) : this.gift_icon_url.equals(that.gift_icon_url()))
           && ((this.style_id == null) ? (that.style_id() == null) : this.style_id.equals(that.style_id()))
           && ((this.img_url == null) ? (that.img_url() == null) : this.img_url.equals(that.img_url()))
           && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
           && ((this.to_url == null) ? (that.to_url() == null) : this.to_url.equals(that.to_url()))
           && ((this.lat == null) ? (that.lat() == null) : this.lat.equals(that.lat()))
           && ((this.lon == null) ? (that.lon() == null) : this.lon.equals(that.lon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: the running value is multiplied by 1000003 and then
    // XORed with the field's hash, or with 0 for null. Example: with only game_id set, to a string
    // whose hash is 5, h goes from 1 to 1000003, then 1000003 ^ 5 = 1000006, and the later rounds
    // only multiply by 1000003 with int overflow. The order matches equals, so equal values hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h$ *= 1000003;
    h$ ^= (with_user == null) ? 0 : this.with_user.hashCode();
    h$ *= 1000003;
    h$ ^= (gift_icon_url == null) ? 0 : this.gift_icon_url.hashCode();
    h$ *= 1000003;
    h$ ^= (style_id == null) ? 0 : this.style_id.hashCode();
    h$ *= 1000003;
    h$ ^= (img_url == null) ? 0 : this.img_url.hashCode();
    h$ *= 1000003;
    h$ ^= (voice_url == null) ? 0 : this.voice_url.hashCode();
    h$ *= 1000003;
    h$ ^= (to_url == null) ? 0 : this.to_url.hashCode();
    h$ *= 1000003;
    h$ ^= (lat == null) ? 0 : this.lat.hashCode();
    h$ *= 1000003;
    h$ ^= (lon == null) ? 0 : this.lon.hashCode();
    return h$;
  }

}
