/*
 * Holds the profile of one person attached to a new-friend record: two required strings, several
 * primitives and many optional values, each returned unchanged from an accessor. Construction
 * rejects a null id or username; every other reference may be null and is stored as given. equals
 * and hashCode cover the same twenty-four values in the same order, treating two nulls as equal
 * and hashing a null as 0, so equal instances always hash alike and can serve as set members or
 * map keys. toString prints every value, phone included, in declaration order.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_NewFriendRecord_Person extends NewFriendRecord.Person {

  private final long uid;
  /**
   * id is a String while uid is a long; both are kept separately and both must match for two
   * instances to be equal.
   */
  private final String id;
  private final String username;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final ZonedDateTime birthday;
  private final DbLocation latest_location;
  private final String voice_url;
  private final String achievement_level;
  /**
   * Boxed Boolean and Integer fields can hold null as well as false or 0; equals compares them
   * with equals, not ==, so two distinct Integer objects with the same value still match.
   */
  private final Boolean is_follower;
  private final Integer level;
  private final String pendant_decoration_url;
  private final String background_decoration_url;
  private final String pendant_static_decoration_url;
  private final String pendant_decoration_small_url;
  private final Boolean is_vip;
  private final String vip_icon_url;
  /**
   * Unlike level, vip_level is a primitive, so it can never be null and is compared with == in
   * equals.
   */
  private final int vip_level;
  private final float vip_icon_scale;
  private final String phone;

  /**
   * Only id and username are checked, in parameter order, so a call with both null reports "Null
   * id"; every other reference is stored as given.
   */
  $AutoValue_NewFriendRecord_Person(
      long uid,
      String id,
      String username,
      int gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable ZonedDateTime birthday,
      @Nullable DbLocation latest_location,
      @Nullable String voice_url,
      @Nullable String achievement_level,
      @Nullable Boolean is_follower,
      @Nullable Integer level,
      @Nullable String pendant_decoration_url,
      @Nullable String background_decoration_url,
      @Nullable String pendant_static_decoration_url,
      @Nullable String pendant_decoration_small_url,
      @Nullable Boolean is_vip,
      @Nullable String vip_icon_url,
      int vip_level,
      float vip_icon_scale,
      @Nullable String phone) {
    this.uid = uid;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
    this.birthday = birthday;
    this.latest_location = latest_location;
    this.voice_url = voice_url;
    this.achievement_level = achievement_level;
    this.is_follower = is_follower;
    this.level = level;
    this.pendant_decoration_url = pendant_decoration_url;
    this.background_decoration_url = background_decoration_url;
    this.pendant_static_decoration_url = pendant_static_decoration_url;
    this.pendant_decoration_small_url = pendant_decoration_small_url;
    this.is_vip = is_vip;
    this.vip_icon_url = vip_icon_url;
    this.vip_level = vip_level;
    this.vip_icon_scale = vip_icon_scale;
    this.phone = phone;
  }

  @Override
  public long uid() {
    return uid;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String username() {
    return username;
  }

  @Override
  public int gender() {
    return gender;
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
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String signature() {
    return signature;
  }

  /**
   * birthday is optional; when present it is compared with ZonedDateTime.equals, which also
   * compares offset and zone, so one instant expressed in two zones makes two persons unequal.
   */
  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Nullable
  @Override
  public DbLocation latest_location() {
    return latest_location;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public String achievement_level() {
    return achievement_level;
  }

  @Nullable
  @Override
  public Boolean is_follower() {
    return is_follower;
  }

  @Nullable
  @Override
  public Integer level() {
    return level;
  }

  @Nullable
  @Override
  public String pendant_decoration_url() {
    return pendant_decoration_url;
  }

  @Nullable
  @Override
  public String background_decoration_url() {
    return background_decoration_url;
  }

  @Nullable
  @Override
  public String pendant_static_decoration_url() {
    return pendant_static_decoration_url;
  }

  @Nullable
  @Override
  public String pendant_decoration_small_url() {
    return pendant_decoration_small_url;
  }

  @Nullable
  @Override
  public Boolean is_vip() {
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

  @Override
  public float vip_icon_scale() {
    return vip_icon_scale;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  /**
   * Concatenation prints every null field as "null", and latest_location and birthday through
   * their own toString, so the output always lists all twenty-four names even when most values are
   * absent.
   */
  @Override
  public String toString() {
    return "Person{"
        + "uid=" + uid + ", "
        + "id=" + id + ", "
        + "username=" + username + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "birthday=" + birthday + ", "
        + "latest_location=" + latest_location + ", "
        + "voice_url=" + voice_url + ", "
        + "achievement_level=" + achievement_level + ", "
        + "is_follower=" + is_follower + ", "
        + "level=" + level + ", "
        + "pendant_decoration_url=" + pendant_decoration_url + ", "
        + "background_decoration_url=" + background_decoration_url + ", "
        + "pendant_static_decoration_url=" + pendant_static_decoration_url + ", "
        + "pendant_decoration_small_url=" + pendant_decoration_small_url + ", "
        + "is_vip=" + is_vip + ", "
        + "vip_icon_url=" + vip_icon_url + ", "
        + "vip_level=" + vip_level + ", "
        + "vip_icon_scale=" + vip_icon_scale + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewFriendRecord.Person) {
      NewFriendRecord.Person that = (NewFriendRecord.Person) o;
      // The other object is read through its accessors, so any NewFriendRecord.Person with
      // matching values is equal. id and username are dereferenced directly because the
      // constructor forbids null there, while each optional field follows the rule that null
      // matches only null: a null country against "" is unequal.
      return this.uid == that.uid()
          && this.id.equals(that.id())
          && this.username.equals(that.username())
          && this.gender == that.gender()
          && (this.country == null ? that.country() == null : this.country.equals(that.country()))
          && (this.province == null ? that.province() == null : this.province.equals(that.province()))
          && (this.city == null ? that.city() == null : this.city.equals(that.city()))
          && (this.avatar_url == null ? that.avatar_url() == null : this.avatar_url.equals(that.avatar_url()))
          && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
          && (this.birthday == null ? that.birthday() == null : this.birthday.equals(that.birthday()))
          && (this.latest_location == null ? that.latest_location() == null : this.latest_location.equals(that.latest_location()))
          && (this.voice_url == null ? that.voice_url() == null : this.voice_url.equals(that.voice_url()))
          && (this.achievement_level == null ? that.achievement_level() == null : this.achievement_level.equals(that.achievement_level()))
          && (this.is_follower == null ? that.is_follower() == null : this.is_follower.equals(that.is_follower()))
          && (this.level == null ? that.level() == null : this.level.equals(that.level()))
          && (this.pendant_decoration_url == null ? that.pendant_decoration_url() == null : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
          && (this.background_decoration_url == null ? that.background_decoration_url() == null : this.background_decoration_url.equals(that.background_decoration_url()))
          && (this.pendant_static_decoration_url == null ? that.pendant_static_decoration_url() == null : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
          && (this.pendant_decoration_small_url == null ? that.pendant_decoration_small_url() == null : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
          && (this.is_vip == null ? that.is_vip() == null : this.is_vip.equals(that.is_vip()))
          && (this.vip_icon_url == null ? that.vip_icon_url() == null : this.vip_icon_url.equals(that.vip_icon_url()))
          && this.vip_level == that.vip_level()
          && Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale())
          && (this.phone == null ? that.phone() == null : this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // wrapping on int overflow. uid is folded into its two 32-bit halves: uid = 0x100000005
    // contributes (1 ^ 0x100000005) cast to int = 4.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // A null optional adds 0, but the multiplication before it still runs, so each field keeps its
    // own position in the mix even when absent.
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : signature.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : birthday.hashCode();
    h *= 1000003;
    h ^= (latest_location == null) ? 0 : latest_location.hashCode();
    h *= 1000003;
    h ^= (voice_url == null) ? 0 : voice_url.hashCode();
    h *= 1000003;
    h ^= (achievement_level == null) ? 0 : achievement_level.hashCode();
    h *= 1000003;
    h ^= (is_follower == null) ? 0 : is_follower.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : level.hashCode();
    h *= 1000003;
    h ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h *= 1000003;
    h ^= (background_decoration_url == null) ? 0 : background_decoration_url.hashCode();
    h *= 1000003;
    h ^= (pendant_static_decoration_url == null) ? 0 : pendant_static_decoration_url.hashCode();
    h *= 1000003;
    h ^= (pendant_decoration_small_url == null) ? 0 : pendant_decoration_small_url.hashCode();
    h *= 1000003;
    h ^= (is_vip == null) ? 0 : is_vip.hashCode();
    h *= 1000003;
    h ^= (vip_icon_url == null) ? 0 : vip_icon_url.hashCode();
    h *= 1000003;
    h ^= vip_level;
    h *= 1000003;
    // floatToIntBits matches the comparison in equals: every NaN maps to one bit pattern, so NaN
    // equals NaN and hashes alike, while 0.0f and -0.0f have different bits and are unequal with
    // different contributions.
    h ^= Float.floatToIntBits(vip_icon_scale);
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    return h;
  }

}
