/*
 * Holds one immutable ranking entry that combines a user's profile values with a VIP flag and
 * level, a total prize and a prize. The constructor rejects null for each of the eight reference
 * fields, so every accessor returns a non-null value. For the same reason, equals and hashCode
 * call methods on those fields directly. Equality compares all fifteen values through the other
 * object's accessors, so any PrizeRankData implementation with equal values matches.
 */
package com.dalvebex.model.knockout.types;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_PrizeRankData extends PrizeRankData {

  private final long id;

  private final long uid;

  private final String username;

  private final String avatar_url;

  private final int gender;

  private final String signature;

  /**
   * This is a threetenbp ZonedDateTime. Its equals and hashCode take the local date-time, offset
   * and zone into account, so the same instant expressed in two zones makes two entries unequal.
   */
  private final ZonedDateTime birthday;

  private final String country;

  private final String province;

  private final String city;

  private final String voice_url;

  private final boolean is_vip;

  private final float total_prize;

  private final float prize;

  private final int vip_level;

  /**
   * The arguments must be passed in declaration order. id and uid are adjacent longs, and swapping
   * them compiles without complaint.
   */
  $AutoValue_PrizeRankData(
      long id,
      long uid,
      String username,
      String avatar_url,
      int gender,
      String signature,
      ZonedDateTime birthday,
      String country,
      String province,
      String city,
      String voice_url,
      boolean is_vip,
      float total_prize,
      float prize,
      int vip_level) {
    this.id = id;
    this.uid = uid;
    // The null checks run in parameter order, so the exception message names the first null
    // argument found. On a throw, no instance is created.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    this.gender = gender;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
    this.signature = signature;
    if (birthday == null) {
      throw new NullPointerException("Null birthday");
    }
    this.birthday = birthday;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (voice_url == null) {
      throw new NullPointerException("Null voice_url");
    }
    this.voice_url = voice_url;
    this.is_vip = is_vip;
    this.total_prize = total_prize;
    this.prize = prize;
    this.vip_level = vip_level;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Override
  public String signature() {
    return signature;
  }

  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String voice_url() {
    return voice_url;
  }

  @Override
  public boolean is_vip() {
    return is_vip;
  }

  @Override
  public float total_prize() {
    return total_prize;
  }

  @Override
  public float prize() {
    return prize;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrizeRankData) {
      PrizeRankData that = (PrizeRankData) o;
      // The checks short-circuit from left to right. The primitive ids are compared first, and the
      // strings are compared exactly and case-sensitively.
      return (this.id == that.id())
           && (this.uid == that.uid())
           && (this.username.equals(that.username()))
           && (this.avatar_url.equals(that.avatar_url()))
           && (this.gender == that.gender())
           && (this.signature.equals(that.signature()))
           && (this.birthday.equals(that.birthday()))
           && (this.country.equals(that.country()))
           && (this.province.equals(that.province()))
           && (this.city.equals(that.city()))
           && (this.voice_url.equals(that.voice_url()))
           && (this.is_vip == that.is_vip())
           && (Float.floatToIntBits(this.total_prize) == Float.floatToIntBits(that.total_prize()))
           && (Float.floatToIntBits(this.prize) == Float.floatToIntBits(that.prize()))
           && (this.vip_level == that.vip_level());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded into 32 bits by XORing its high and low halves before it is mixed in,
    // the same fold that Long.hashCode uses.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= avatar_url.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= signature.hashCode();
    h *= 1000003;
    h ^= birthday.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= province.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= voice_url.hashCode();
    h *= 1000003;
    // The boolean is mixed in as 1231 for true and 1237 for false, the same values
    // Boolean.hashCode returns.
    h ^= is_vip ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(total_prize);
    h *= 1000003;
    h ^= Float.floatToIntBits(prize);
    h *= 1000003;
    h ^= vip_level;
    return h;
  }

  @Override
  public String toString() {
    return "PrizeRankData{"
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
        + "total_prize=" + total_prize + ", "
        + "prize=" + prize + ", "
        + "vip_level=" + vip_level
        + "}";
  }

}
