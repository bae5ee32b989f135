/*
 * Holds a required title and url pair as an immutable value; two objects are equal when both
 * strings are equal.
 */
package com.dalvebex.model.common;

abstract class $$AutoValue_YzhContractInfo extends YzhContractInfo {

  private final String title;

  private final String url;

  $$AutoValue_YzhContractInfo(
      String title,
      String url) {
    // Both strings are checked before the object is usable, so the accessors, equals and hashCode
    // never see null. A null title throws before url is checked.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "YzhContractInfo{"
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YzhContractInfo) {
      YzhContractInfo that = (YzhContractInfo) o;
      return (this.title.equals(that.title()))
          && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For strings that hash to t and u, the result is ((1000003 ^ t) × 1000003) ^ u in wrapping
    // int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

}
