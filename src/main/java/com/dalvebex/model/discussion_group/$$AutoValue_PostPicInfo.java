/*
 * Immutable picture entry that pairs a required URL with a float scale. Equality and hashing
 * compare the scale through Float.floatToIntBits, so two NaN scales are equal while 0.0f and -0.0f
 * are not, which keeps equals consistent with hashCode.
 */
package com.dalvebex.model.discussion_group;

abstract class $$AutoValue_PostPicInfo extends PostPicInfo {

  private final String pic_url;
  private final float pic_scale;

  $$AutoValue_PostPicInfo(
      String pic_url,
      float pic_scale) {
    // A null URL is rejected here, so equals and hashCode can call methods on pic_url without
    // checking it.
    if (pic_url == null) {
      throw new NullPointerException("Null pic_url");
    }
    this.pic_url = pic_url;
    this.pic_scale = pic_scale;
  }

  @Override
  public String pic_url() {
    return pic_url;
  }

  @Override
  public float pic_scale() {
    return pic_scale;
  }

  @Override
  public String toString() {
    return "PostPicInfo{"
        + "pic_url=" + pic_url + ", "
        + "pic_scale=" + pic_scale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostPicInfo) {
      PostPicInfo that = (PostPicInfo) o;
      return (this.pic_url.equals(that.pic_url()))
          && (Float.floatToIntBits(this.pic_scale) == Float.floatToIntBits(that.pic_scale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= pic_url.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(pic_scale);
    return h;
  }

}
