/*
 * Value holder for a user's profile card: numeric id, image count, username, age, country,
 * province, city, signature, avatar URL and gender. Only username is required. The other string
 * fields may be null, and the ints and the long take whatever the caller passes. toString, equals
 * and hashCode cover all ten fields in declaration order.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ShowSelfInfoCardBody extends ShowSelfInfoCardBody {

  private final long uid;
  private final int feature_images_count;
  private final String username;
  private final int age;
  private final String country;
  private final String province;
  private final String city;
  private final String signature;
  private final String avatar_url;
  private final int gender;

  $AutoValue_ShowSelfInfoCardBody(
      long uid,
      int feature_images_count,
      String username,
      int age,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String signature,
      @Nullable String avatar_url,
      int gender) {
    this.uid = uid;
    this.feature_images_count = feature_images_count;
    // Throwing here aborts the whole construction, so no instance exists with a null username even
    // though uid and the image count were already assigned.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.age = age;
    this.country = country;
    this.province = province;
    this.city = city;
    this.signature = signature;
    this.avatar_url = avatar_url;
    this.gender = gender;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public int feature_images_count() {
    return feature_images_count;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public int age() {
    return age;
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
  public String signature() {
    return signature;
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

  @Override
  public String toString() {
    return "ShowSelfInfoCardBody{"
        + "uid=" + uid + ", "
        + "feature_images_count=" + feature_images_count + ", "
        + "username=" + username + ", "
        + "age=" + age + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "signature=" + signature + ", "
        + "avatar_url=" + avatar_url + ", "
        + "gender=" + gender
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShowSelfInfoCardBody) {
      ShowSelfInfoCardBody that = (ShowSelfInfoCardBody) o;
      // Primitives are compared with ==. username needs no null check because the constructor
      // forbids null, and the optional strings are null-safe.
      return (this.uid == that.uid())
           && (this.feature_images_count == that.feature_images_count())
           && (this.username.equals(that.username()))
           && (this.age == that.age())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && (this.gender == that.gender());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int. For example, uid 4294967301 (2^32 + 5) gives 1 ^ 4294967301
    // = 2^32 + 4, which casts to 4.
    h ^= (int) ((this.uid >>> 32) ^ this.uid);
    h *= 1000003;
    // Int fields are XORed in directly; for example, age 30 flips the low bits by 30.
    h ^= this.feature_images_count;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.age;
    h *= 1000003;
    // Each optional string adds 0 when null, so a null country and an empty-hash country mix in
    // the same way.
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : this.province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : this.avatar_url.hashCode();
    h *= 1000003;
    h ^= this.gender;
    return h;
  }

}
