/*
 * Holds a required icon URL and an int height as an immutable value. Because the constructor
 * rejects a null URL, equals and hashCode use it without null checks.
 */
package com.dalvebex.model.common;

abstract class $$AutoValue_LiveDanmuIcon extends LiveDanmuIcon {

  private final String description_icon_url;

  private final int description_icon_height;

  $$AutoValue_LiveDanmuIcon(
      String description_icon_url,
      int description_icon_height) {
    // The height is not range-checked, so zero or negative heights are accepted.
    if (description_icon_url == null) {
      throw new NullPointerException("Null description_icon_url");
    }
    this.description_icon_url = description_icon_url;
    this.description_icon_height = description_icon_height;
  }

  @Override
  public String description_icon_url() {
    return description_icon_url;
  }

  @Override
  public int description_icon_height() {
    return description_icon_height;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveDanmuIcon) {
      LiveDanmuIcon that = (LiveDanmuIcon) o;
      // Matching needs an equal URL string and the same height. The right side is read through its
      // accessors, so any LiveDanmuIcon instance compares.
      return (this.description_icon_url.equals(that.description_icon_url()))
           && (this.description_icon_height == that.description_icon_height());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.description_icon_url.hashCode();
    h *= 1000003;
    // The height is XOR-ed as-is. A height of 0 leaves the hash as the URL step produced it.
    h ^= this.description_icon_height;
    return h;
  }

  @Override
  public String toString() {
    return "LiveDanmuIcon{"
         + "description_icon_url=" + description_icon_url + ", "
         + "description_icon_height=" + description_icon_height
        + "}";
  }

}
