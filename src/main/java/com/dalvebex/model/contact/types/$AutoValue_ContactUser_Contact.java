/*
 * Holds one contact's profile as a fixed set of final fields that the constructor fills once and
 * the accessors return unchanged. The constructor rejects a null id or username and stores null as
 * given for every field marked @Nullable, so callers of those accessors must handle null. equals,
 * hashCode and toString cover the same 27 fields in the same order, which keeps equal objects at
 * equal hashes. equals reads the other object through its accessors, so any ContactUser.Contact
 * with matching values compares equal, not only instances of this class.
 */
package com.dalvebex.model.contact.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.FriendRequest;

import org.threeten.bp.ZonedDateTime;

/**
 * No field can change after construction and there are no setters, so a changed contact has to be
 * built as a new instance.
 */
abstract class $AutoValue_ContactUser_Contact extends ContactUser.Contact {

  /**
   * Numeric key, held apart from the string id; both must match for two contacts to be equal.
   */
  private final long uid;
  private final String id;
  private final String username;
  private final int gender;
  @Nullable
  private final String country;
  @Nullable
  private final String province;
  @Nullable
  private final String city;
  @Nullable
  private final String avatar_url;
  @Nullable
  private final String signature;
  @Nullable
  private final ZonedDateTime birthday;
  @Nullable
  private final DbLocation latest_location;
  @Nullable
  private final String voice_url;
  @Nullable
  private final String achievement_level;
  /**
   * Boxed, so null is a third state beside true and false; equals treats null as unequal to false,
   * and hashCode gives null 0 while false gives 1237.
   */
  @Nullable
  private final Boolean is_follower;
  @Nullable
  private final Integer level;
  @Nullable
  private final String pendant_decoration_url;
  @Nullable
  private final String background_decoration_url;
  @Nullable
  private final String pendant_static_decoration_url;
  @Nullable
  private final String pendant_decoration_small_url;
  @Nullable
  private final Boolean is_vip;
  @Nullable
  private final String vip_icon_url;
  /**
   * This and the three primitive fields after it can never be null, and the constructor stores
   * whatever the caller passes with no range check.
   */
  private final int vip_level;
  /**
   * Compared by bit pattern in equals rather than with ==, so the exact float value counts.
   */
  private final float vip_icon_scale;
  private final boolean is_friend;
  private final boolean has_followed;
  @Nullable
  private final FriendRequest from_me_friendship_request;
  @Nullable
  private final FriendRequest to_me_friendship_request;

  /**
   * Arguments are stored by position, and many adjacent parameters share a type, such as the run
   * of nullable Strings from pendant_decoration_url to vip_icon_url, so a caller that swaps two of
   * them still compiles but stores each value under the other name.
   */
  $AutoValue_ContactUser_Contact(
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
      boolean is_friend,
      boolean has_followed,
      @Nullable FriendRequest from_me_friendship_request,
      @Nullable FriendRequest to_me_friendship_request) {
    this.uid = uid;
    // Only id and username are required; a null for either throws NullPointerException naming the
    // field, and this guarantee is what lets equals and hashCode call id.equals and id.hashCode
    // without null guards.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.gender = gender;
    // From here on, nulls are stored as given and no default values are substituted.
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
    this.is_friend = is_friend;
    this.has_followed = has_followed;
    this.from_me_friendship_request = from_me_friendship_request;
    this.to_me_friendship_request = to_me_friendship_request;
  }

  /**
   * Accessors hand back the stored references themselves, so if DbLocation, FriendRequest or
   * another referenced type can be modified, changing one after construction alters this contact's
   * equality and hash.
   */
  @Override
  public long uid() {
    return uid;
  }

  /**
   * Never null, because the constructor has already rejected a null id.
   */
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
   * ZonedDateTime.equals compares the local date-time, offset and zone, so the same instant
   * expressed in two different zones makes two contacts unequal.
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

  @Override
  public boolean is_friend() {
    return is_friend;
  }

  @Override
  public boolean has_followed() {
    return has_followed;
  }

  @Nullable
  @Override
  public FriendRequest from_me_friendship_request() {
    return from_me_friendship_request;
  }

  @Nullable
  @Override
  public FriendRequest to_me_friendship_request() {
    return to_me_friendship_request;
  }

  /**
   * Prints every field in declaration order; a null field prints as "null" through string
   * concatenation, and nested values such as birthday, latest_location and the friendship requests
   * print through their own toString.
   */
  @Override
  public String toString() {
    return "Contact{"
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
        + "is_friend=" + is_friend + ", "
        + "has_followed=" + has_followed + ", "
        + "from_me_friendship_request=" + from_me_friendship_request + ", "
        + "to_me_friendship_request=" + to_me_friendship_request
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An identity match returns at once, without reading any field.
    if (o == this) {
      return true;
    }
    // Any ContactUser.Contact qualifies, not just this class; a null o fails instanceof and falls
    // through to return false.
    if (o instanceof ContactUser.Contact) {
      ContactUser.Contact that = (ContactUser.Contact) o;
      // Fields are compared through that's accessors in declaration order, and && stops at the
      // first mismatch. Each nullable field follows one rule: two nulls are equal, a single null
      // is unequal, otherwise the field's own equals decides. vip_icon_scale goes through
      // Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f differ, matching how hashCode
      // mixes that field.
      return (this.uid == that.uid())
           && (this.id.equals(that.id()))
           && (this.username.equals(that.username()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
           && ((this.latest_location == null) ? (that.latest_location() == null) : this.latest_location.equals(that.latest_location()))
           && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
           && ((this.achievement_level == null) ? (that.achievement_level() == null) : this.achievement_level.equals(that.achievement_level()))
           && ((this.is_follower == null) ? (that.is_follower() == null) : this.is_follower.equals(that.is_follower()))
           && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
           && ((this.pendant_decoration_url == null) ? (that.pendant_decoration_url() == null) : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
           && ((this.background_decoration_url == null) ? (that.background_decoration_url() == null) : this.background_decoration_url.equals(that.background_decoration_url()))
           && ((this.pendant_static_decoration_url == null) ? (that.pendant_static_decoration_url() == null) : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
           && ((this.pendant_decoration_small_url == null) ? (that.pendant_decoration_small_url() == null) : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
           && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
           && ((this.vip_icon_url == null) ? (that.vip_icon_url() == null) : this.vip_icon_url.equals(that.vip_icon_url()))
           && (this.vip_level == that.vip_level())
           && (Float.floatToIntBits(this.vip_icon_scale) == Float.floatToIntBits(that.vip_icon_scale()))
           && (this.is_friend == that.is_friend())
           && (this.has_followed == that.has_followed())
           && ((this.from_me_friendship_request == null) ? (that.from_me_friendship_request() == null) : this.from_me_friendship_request.equals(that.from_me_friendship_request()))
           && ((this.to_me_friendship_request == null) ? (that.to_me_friendship_request() == null) : this.to_me_friendship_request.equals(that.to_me_friendship_request()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow simply wraps. Because the order is fixed, the same values placed in different
    // fields give a different result.
    int h = 1;
    h *= 1000003;
    // Folds the long into 32 bits by XORing its high and low halves, the same way Long.hashCode
    // does. For example, uid 4294967297 (2^32 + 1) has high half 1 and low half 1, giving 0, the
    // same as uid 0.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // A null field contributes 0, which agrees with equals treating two nulls as equal.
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
    // Uses the same bit pattern that equals compares, so objects that compare equal also hash
    // equally.
    h ^= Float.floatToIntBits(vip_icon_scale);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= is_friend ? 1231 : 1237;
    h *= 1000003;
    h ^= has_followed ? 1231 : 1237;
    h *= 1000003;
    h ^= (from_me_friendship_request == null) ? 0 : from_me_friendship_request.hashCode();
    h *= 1000003;
    h ^= (to_me_friendship_request == null) ? 0 : to_me_friendship_request.hashCode();
    return h;
  }

}
