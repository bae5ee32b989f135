/*
 * Immutable value type for a follower profile with seventeen fields: two ids, display strings, a
 * birthday, VIP details and a float icon scale. The constructor stores each argument as given, and
 * each accessor returns its field unchanged. toString, equals and hashCode cover every field in
 * the same declaration order. Fields marked Nullable may hold null, and equals treats two nulls as
 * matching. Equality is by value against any Follower, so instances of different implementations
 * compare equal when all their accessors agree.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_Follower extends Follower {

  private final long id;

  private final long uid;

  private final String username;

  private final String avatar_url;

  private final int gender;

  private final String signature;

  /**
   * Held as a ZonedDateTime from the ThreeTen backport, so equality checks the zone and offset as
   * well as the local date-time.
   */
  private final ZonedDateTime birthday;

  private final String country;

  private final String province;

  private final String city;

  private final String voice_url;

  private final boolean is_vip;

  private final String vip_icon_url;

  private final int vip_level;

  private final String channel;

  private final String pendant_decoration_url;

  private final float vip_icon_scale;

  /**
   * No argument is checked, so the Nullable parameters may store null and each primitive keeps
   * whatever value the caller passes.
   */
  $AutoValue_Follower(
      long id,
      long uid,
      @Nullable String username,
      @Nullable String avatar_url,
      int gender,
      @Nullable String signature,
      @Nullable ZonedDateTime birthday,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String voice_url,
      boolean is_vip,
      @Nullable String vip_icon_url,
      int vip_level,
      @Nullable String channel,
      @Nullable String pendant_decoration_url,
      float vip_icon_scale) {
    this.id = id;
    this.uid = uid;
    this.username = username;
    this.avatar_url = avatar_url;
    this.gender = gender;
    this.signature = signature;
    this.birthday = birthday;
    this.country = country;
    this.province = province;
    this.city = city;
    this.voice_url = voice_url;
    this.is_vip = is_vip;
    this.vip_icon_url = vip_icon_url;
    this.vip_level = vip_level;
    this.channel = channel;
    this.pendant_decoration_url = pendant_decoration_url;
    this.vip_icon_scale = vip_icon_scale;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Nullable
  @Override
  public String country() {
    return country;
  }

  @Nullable
  @Override
  public String province() {
    return province;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Override
  public boolean is_vip() {
    return is_vip;
  }

  @Nullable
  @Override
  public String vip_icon_url() {
    return vip_icon_url;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Nullable
  @Override
  public String channel() {
    return channel;
  }

  @Nullable
  @Override
  public String pendant_decoration_url() {
    return pendant_decoration_url;
  }

  @Override
  public float vip_icon_scale() {
    return vip_icon_scale;
  }

  /**
   * A null field prints as the text null, and the float prints in Java's default float format.
   */
  @Override
  public String toString() {
    return "Follower{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatar_url + ", "
        + "gender=" + gender + ", "
        + "signature=" + signature + ", "
        + "birthday=" + birthday + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "voice_url=" + voice_url + ", "
        + "is_vip=" + is_vip + ", "
        + "vip_icon_url=" + vip_icon_url + ", "
        + "vip_level=" + vip_level + ", "
        + "channel=" + channel + ", "
        + "pendant_decoration_url=" + pendant_decoration_url + ", "
        + "vip_icon_scale=" + vip_icon_scale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Follower and reads the other side through its accessors rather than its fields.
    if (o instanceof Follower) {
      Follower that = (Follower) o;
      // Each reference field uses a null-safe check: two nulls match, and otherwise equals
      // decides; primitives compare with ==.
      return (this.id == that.id())
          && (this.uid == that.uid())
          && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
          && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
          && (this.gender == that.gender())
          && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
          && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
          && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
          && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
          && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
          && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
          && (this.is_vip == that.is_vip())
          && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
          && (this.vip_level == that.vip_level())
          && ((this.channel == null) ? (that.channel() == null) : this.channel.equals(that.channel()))
          && ((this.pendant_decoration_url == null) ? (that.pendant_decoration_url() == null) : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
          && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, so the result usually changes when two field values are swapped.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its two halves, as Long.hashCode does. For id
    // 0x100000005, the high half 1 XOR the low half 5 gives 4.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    // A null field adds 0, so a null can collide with a value whose hashCode is 0; equals still
    // tells the two apart.
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= (signature == null) ? 0 : signature.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : birthday.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (voice_url == null) ? 0 : voice_url.hashCode();
    h *= 1000003;
    // Uses 1231 and 1237, the values Boolean.hashCode returns for true and false.
    h ^= is_vip ? 1231 : 1237;
    h *= 1000003;
    h ^= (vip_icon_url == null) ? 0 : vip_icon_url.hashCode();
    h *= 1000003;
    h ^= vip_level;
    h *= 1000003;
    h ^= (channel == null) ? 0 : channel.hashCode();
    h *= 1000003;
    h ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h *= 1000003;
    // floatToIntBits matches the comparison in equals, which keeps the hash consistent with
    // equality: NaN values hash and compare alike, while 0.0f and -0.0f differ in both.
    h ^= Float.floatToIntBits(vip_icon_scale);
    return h;
  }

}
