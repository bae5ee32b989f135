/*
 * Holds the three required strings of a MuyuSkinInfo and rejects null for each in the constructor.
 * Equality, hashing and text form cover all three in the same order.
 */
package com.dalvebex.model.home_meet;

abstract class $$AutoValue_MuyuSkinInfo extends MuyuSkinInfo {

  private final String skin_id;
  private final String name;
  private final String icon_url;

  $$AutoValue_MuyuSkinInfo(
      String skin_id,
      String name,
      String icon_url) {
    // The checks run in parameter order, so when several arguments are null the message names the
    // first one, for example Null skin_id.
    if (skin_id == null) {
      throw new NullPointerException("Null skin_id");
    }
    this.skin_id = skin_id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
  }

  @Override
  public String skin_id() {
    return skin_id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public String toString() {
    return "MuyuSkinInfo{"
        + "skin_id=" + skin_id
        + ", name=" + name
        + ", icon_url=" + icon_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuyuSkinInfo) {
      MuyuSkinInfo that = (MuyuSkinInfo) o;
      // Comparison goes through the other object's accessors, so it also works against other
      // MuyuSkinInfo implementations. This side needs no null guards because the constructor
      // forbids null fields.
      return (this.skin_id.equals(that.skin_id()))
           && (this.name.equals(that.name()))
           && (this.icon_url.equals(that.icon_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.skin_id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.icon_url.hashCode();
    return h;
  }

}
