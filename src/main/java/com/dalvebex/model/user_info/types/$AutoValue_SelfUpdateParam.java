/*
 * Holds fifteen optional profile values for a self-update request, and any of them may be null so
 * a caller can leave a field unset. Values come in through the constructor or through the nested
 * Builder. Each Builder setter stores one field and returns the same builder for chaining, and
 * build() hands all fifteen, in declared order, to the AutoValue_SelfUpdateParam constructor. The
 * accessors return stored references unchanged. equals, hashCode and toString each walk the fields
 * in that same declared order, so two instances with matching values behave as one key in hashed
 * collections.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_SelfUpdateParam extends SelfUpdateParam {

  /**
   * Each field is final and may be null; a null means no value was supplied, and equals and
   * hashCode treat two nulls as matching.
   */
  private final String username;
  private final String phone;
  private final String password;
  private final String code;
  private final Integer gender;
  private final String country;
  private final String province;
  private final String city;
  private final String avatar_url;
  private final String signature;
  private final String birthday;
  /**
   * The list fields keep whatever reference the caller passed, since no copy is made here, so
   * later changes to that list show through the accessor and shift equals and hashCode results.
   */
  private final List<String> feature_images;
  private final List<String> tags;
  private final String voice_url;
  private final Integer marriage;

  /**
   * Takes its arguments by position in the same order as the fields. Most share the type String,
   * so swapping two of them would still compile; build() must keep this order.
   */
  $AutoValue_SelfUpdateParam(
      @Nullable String username,
      @Nullable String phone,
      @Nullable String password,
      @Nullable String code,
      @Nullable Integer gender,
      @Nullable String country,
      @Nullable String province,
      @Nullable String city,
      @Nullable String avatar_url,
      @Nullable String signature,
      @Nullable String birthday,
      @Nullable List<String> feature_images,
      @Nullable List<String> tags,
      @Nullable String voice_url,
      @Nullable Integer marriage) {
    this.username = username;
    this.phone = phone;
    this.password = password;
    this.code = code;
    this.gender = gender;
    this.country = country;
    this.province = province;
    this.city = city;
    this.avatar_url = avatar_url;
    this.signature = signature;
    this.birthday = birthday;
    this.feature_images = feature_images;
    this.tags = tags;
    this.voice_url = voice_url;
    this.marriage = marriage;
  }

  /**
   * The accessors return the stored value as is, including null, and never substitute a default.
   */
  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Nullable
  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public Integer gender() {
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

  @Nullable
  @Override
  public String birthday() {
    return birthday;
  }

  @Nullable
  @Override
  public List<String> feature_images() {
    return feature_images;
  }

  @Nullable
  @Override
  public List<String> tags() {
    return tags;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Nullable
  @Override
  public Integer marriage() {
    return marriage;
  }

  @Override
  public String toString() {
    // Prints every field by name in declared order; null fields appear as the text null, and lists
    // use their own toString, e.g. tags=[a, b].
    return "SelfUpdateParam{"
        + "username=" + username + ", "
        + "phone=" + phone + ", "
        + "password=" + password + ", "
        + "code=" + code + ", "
        + "gender=" + gender + ", "
        + "country=" + country + ", "
        + "province=" + province + ", "
        + "city=" + city + ", "
        + "avatar_url=" + avatar_url + ", "
        + "signature=" + signature + ", "
        + "birthday=" + birthday + ", "
        + "feature_images=" + feature_images + ", "
        + "tags=" + tags + ", "
        + "voice_url=" + voice_url + ", "
        + "marriage=" + marriage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips the fifteen field comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Accepts any SelfUpdateParam, not only this class, and reads the other side through its
    // accessors, so another implementation holding equal values compares equal.
    if (o instanceof SelfUpdateParam) {
      SelfUpdateParam that = (SelfUpdateParam) o;
      // A field matches when both sides are null or when equals holds. Integer values compare by
      // value, and lists compare element by element in order, so [a, b] does not equal [b, a]. The
      // && chain stops at the first mismatch.
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
           && ((this.feature_images == null) ? (that.feature_images() == null) : this.feature_images.equals(that.feature_images()))
           && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()))
           && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
           && ((this.marriage == null) ? (that.marriage() == null) : this.marriage.equals(that.marriage()));
    }
    // Any other type fails the instanceof test, and so does a null argument, so both return false.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declared order multiplies by 1000003 and XORs in that
    // field's hash, using 0 for null; int overflow simply wraps. For example, a username whose
    // hash is 5 gives 1000003 ^ 5 = 1000006 after the first field. Because the fields and the null
    // rule match equals, equal instances get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : this.gender.hashCode();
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
    h ^= (feature_images == null) ? 0 : this.feature_images.hashCode();
    h *= 1000003;
    h ^= (tags == null) ? 0 : this.tags.hashCode();
    h *= 1000003;
    h ^= (voice_url == null) ? 0 : this.voice_url.hashCode();
    h *= 1000003;
    h ^= (marriage == null) ? 0 : this.marriage.hashCode();
    return h;
  }

  /**
   * A mutable counterpart holding the same fifteen fields. Every field starts null, no setter
   * checks its input, and build() may be called at any point, even before any setter has run.
   */
  static final class Builder extends SelfUpdateParam.Builder {
    private String username;
    private String phone;
    private String password;
    private String code;
    private Integer gender;
    private String country;
    private String province;
    private String city;
    private String avatar_url;
    private String signature;
    private String birthday;
    private List<String> feature_images;
    private List<String> tags;
    private String voice_url;
    private Integer marriage;
    /**
     * An empty builder: every field stays null until its setter runs.
     */
    Builder() {
    }
    /**
     * Copies each value from an existing instance, so a caller can change a few fields and build a
     * new one. The list fields are shared with the source, not copied. A null source throws
     * NullPointerException at the first accessor call.
     */
    Builder(SelfUpdateParam source) {
      this.username = source.username();
      this.phone = source.phone();
      this.password = source.password();
      this.code = source.code();
      this.gender = source.gender();
      this.country = source.country();
      this.province = source.province();
      this.city = source.city();
      this.avatar_url = source.avatar_url();
      this.signature = source.signature();
      this.birthday = source.birthday();
      this.feature_images = source.feature_images();
      this.tags = source.tags();
      this.voice_url = source.voice_url();
      this.marriage = source.marriage();
    }
    /**
     * Each setter overwrites one field, accepts null to clear it, and returns this builder so
     * calls chain, e.g. builder.city(c).tags(t).build().
     */
    @Override
    public SelfUpdateParam.Builder username(@Nullable String username) {
      this.username = username;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder phone(@Nullable String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder password(@Nullable String password) {
      this.password = password;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder code(@Nullable String code) {
      this.code = code;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder gender(@Nullable Integer gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder country(@Nullable String country) {
      this.country = country;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder province(@Nullable String province) {
      this.province = province;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder city(@Nullable String city) {
      this.city = city;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder avatar_url(@Nullable String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder signature(@Nullable String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder birthday(@Nullable String birthday) {
      this.birthday = birthday;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder feature_images(@Nullable List<String> feature_images) {
      this.feature_images = feature_images;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder tags(@Nullable List<String> tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder voice_url(@Nullable String voice_url) {
      this.voice_url = voice_url;
      return this;
    }
    @Override
    public SelfUpdateParam.Builder marriage(@Nullable Integer marriage) {
      this.marriage = marriage;
      return this;
    }
    @Override
    public SelfUpdateParam build() {
      // Passes the current values by position in declared order. The builder is not reset
      // afterwards, so a second build() yields another instance that shares the same list
      // references.
      return new AutoValue_SelfUpdateParam(
          this.username,
          this.phone,
          this.password,
          this.code,
          this.gender,
          this.country,
          this.province,
          this.city,
          this.avatar_url,
          this.signature,
          this.birthday,
          this.feature_images,
          this.tags,
          this.voice_url,
          this.marriage);
    }
  }

}
