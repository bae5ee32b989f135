/*
 * Holds the seven string properties of a DanmuStyle as an immutable value. The constructor rejects
 * null for each of them, the accessors return the stored fields, and equals, hashCode and toString
 * are all derived from the same seven fields in the same order. Because equals accepts any
 * DanmuStyle and reads the other side through its accessors, two instances compare equal whenever
 * their seven values match, even if their concrete subclasses differ.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_DanmuStyle extends DanmuStyle {

  private final String id;
  private final String name;
  private final String username_color;
  private final String content_color;
  private final String image_url_for_android;
  private final String preview_url;
  private final String price;

  $AutoValue_DanmuStyle(
      String id,
      String name,
      String username_color,
      String content_color,
      String image_url_for_android,
      String preview_url,
      String price) {
    // Each null check runs before its field is assigned, so a null in any argument throws
    // NullPointerException naming that parameter and no object is produced. Price is kept as a
    // string and is never parsed here.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (username_color == null) {
      throw new NullPointerException("Null username_color");
    }
    this.username_color = username_color;
    if (content_color == null) {
      throw new NullPointerException("Null content_color");
    }
    this.content_color = content_color;
    if (image_url_for_android == null) {
      throw new NullPointerException("Null image_url_for_android");
    }
    this.image_url_for_android = image_url_for_android;
    if (preview_url == null) {
      throw new NullPointerException("Null preview_url");
    }
    this.preview_url = preview_url;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String username_color() {
    return username_color;
  }

  @Override
  public String content_color() {
    return content_color;
  }

  @Override
  public String image_url_for_android() {
    return image_url_for_android;
  }

  @Override
  public String preview_url() {
    return preview_url;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DanmuStyle) {
      DanmuStyle that = (DanmuStyle) o;
      // Compares the fields one by one with String.equals, and the first mismatch in declaration
      // order ends the comparison. No null handling is needed here because the constructor
      // guarantees every field is non-null.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.username_color.equals(that.username_color()))
           && (this.content_color.equals(that.content_color()))
           && (this.image_url_for_android.equals(that.image_url_for_android()))
           && (this.preview_url.equals(that.preview_url()))
           && (this.price.equals(that.price()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the field hashes by multiplying by 1000003 and then XORing, so field order matters:
    // swapping the id and name values of an object generally gives a different hash. This must
    // stay consistent with equals, so any field added there has to be folded in here too.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= username_color.hashCode();
    h *= 1000003;
    h ^= content_color.hashCode();
    h *= 1000003;
    h ^= image_url_for_android.hashCode();
    h *= 1000003;
    h ^= preview_url.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints every field unquoted, for example DanmuStyle{id=1, name=a, ...}. A value that itself
    // contains ", " therefore cannot be split back apart reliably.
    return "DanmuStyle{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "username_color=" + username_color + ", "
        + "content_color=" + content_color + ", "
        + "image_url_for_android=" + image_url_for_android + ", "
        + "preview_url=" + preview_url + ", "
        + "price=" + price
        + "}";
  }

}
