/*
 * Holds the user attached to a point record as an immutable value: a long uid, six strings, an int
 * gender and a birthday. The constructor checks every reference field for null, so each accessor
 * returns a non-null value. That lets equals and hashCode call methods on every field without
 * guarding. Equality, hashing and the text form all cover the same nine values.
 */
package com.dalvebex.model.legacy_user.money;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_PointRecord_PointRecordUser extends PointRecord.PointRecordUser {

  private final long uid;
  private final String username;
  private final String avatar_url;
  private final String signature;
  private final String country;
  private final String province;
  private final String city;
  private final int gender;
  private final ZonedDateTime birthday;

  $AutoValue_PointRecord_PointRecordUser(
      long uid,
      String username,
      String avatar_url,
      String signature,
      String country,
      String province,
      String city,
      int gender,
      ZonedDateTime birthday) {
    this.uid = uid;
    // The checks run in field order, so when several arguments are null the exception names the
    // first one: username before avatar_url, and so on down to birthday.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
    this.signature = signature;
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
    // gender is a primitive and needs no check; birthday, the last reference field, must be
    // non-null like the strings.
    this.gender = gender;
    if (birthday == null) {
      throw new NullPointerException("Null birthday");
    }
    this.birthday = birthday;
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
  public String signature() {
    return signature;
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
  public int gender() {
    return gender;
  }

  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Override
  public String toString() {
    // Builds the text from all nine fields in declaration order; birthday appears in its
    // ZonedDateTime text form.
    return "PointRecordUser{"
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "gender=" + gender + ", "
        + "birthday=" + birthday
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any PointRecordUser implementation by reading the other side through its accessors.
    // Strings compare by content, not identity, so equal text from separate objects still matches.
    if (o instanceof PointRecord.PointRecordUser) {
      PointRecord.PointRecordUser that = (PointRecord.PointRecordUser) o;
      return (this.uid == that.uid())
          && (this.username.equals(that.username()))
          && (this.avatar_url.equals(that.avatar_url()))
          && (this.signature.equals(that.signature()))
          && (this.country.equals(that.country()))
          && (this.province.equals(that.province()))
          && (this.city.equals(that.city()))
          && (this.gender == that.gender())
          && (this.birthday.equals(that.birthday()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The uid is folded from 64 to 32 bits by XORing its high half into its low half. The
    // remaining fields are mixed in the same order that equals compares them, each after a
    // multiply by 1000003.
    h$ ^= (uid >>> 32) ^ uid;
    h$ *= 1000003;
    h$ ^= username.hashCode();
    h$ *= 1000003;
    h$ ^= avatar_url.hashCode();
    h$ *= 1000003;
    h$ ^= signature.hashCode();
    h$ *= 1000003;
    h$ ^= country.hashCode();
    h$ *= 1000003;
    h$ ^= province.hashCode();
    h$ *= 1000003;
    h$ ^= city.hashCode();
    h$ *= 1000003;
    h$ ^= gender;
    h$ *= 1000003;
    h$ ^= birthday.hashCode();
    return h$;
  }

}
