package game.dalvebex.im.types;

import org.threeten.bp.ZonedDateTime;


/**
 * Profile fields copied from Self may be missing, so none of the reference fields is checked for null.
 */
abstract class $AutoValue_VisitorsDescription extends VisitorsDescription {

  private final long uid;
  private final String id;
  private final int gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final ZonedDateTime birthday;
  private final String tz_version;
  private final int os_version;
  private final String os_model;
  private final String device_brand;

  $AutoValue_VisitorsDescription(
      long uid,
      String id,
      int gender,
      String country,
      String province,
      String city,
      String avatar_url,
      String signature,
      ZonedDateTime birthday,
      String tz_version,
      int os_version,
      String os_model,
      String device_brand) {
    this.uid = uid;
    this.id = id;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
    this.birthday = birthday;
    this.tz_version = tz_version;
    this.os_version = os_version;
    this.os_model = os_model;
    this.device_brand = device_brand;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public int gender() {
    return gender;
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
  public String avatar_url() {
    return avatar_url;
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
  public String tz_version() {
    return tz_version;
  }

  @Override
  public int os_version() {
    return os_version;
  }

  @Override
  public String os_model() {
    return os_model;
  }

  @Override
  public String device_brand() {
    return device_brand;
  }

  @Override
  public String toString() {
    return "VisitorsDescription{"
        + "uid=" + uid
        + ", id=" + id
        + ", gender=" + gender
        + ", country=" + country
        + ", province=" + province
        + ", city=" + city
        + ", avatar_url=" + avatar_url
        + ", signature=" + signature
        + ", birthday=" + birthday
        + ", tz_version=" + tz_version
        + ", os_version=" + os_version
        + ", os_model=" + os_model
        + ", device_brand=" + device_brand
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VisitorsDescription) {
      VisitorsDescription that = (VisitorsDescription) o;
      return (this.uid == that.uid())
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.gender == that.gender())
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
           && ((this.tz_version == null) ? (that.tz_version() == null) : this.tz_version.equals(that.tz_version()))
           && (this.os_version == that.os_version())
           && ((this.os_model == null) ? (that.os_model() == null) : this.os_model.equals(that.os_model()))
           && ((this.device_brand == null) ? (that.device_brand() == null) : this.device_brand.equals(that.device_brand()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (province == null) ? 0 : this.province.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : this.avatar_url.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= (tz_version == null) ? 0 : this.tz_version.hashCode();
    h *= 1000003;
    h ^= os_version;
    h *= 1000003;
    h ^= (os_model == null) ? 0 : this.os_model.hashCode();
    h *= 1000003;
    h ^= (device_brand == null) ? 0 : this.device_brand.hashCode();
    return h;
  }

}
