/*
 * Holds a package of emoticons as a numeric id, an icon_url and the list of Emoticon values.
 * Equality and hashing cover all three fields.
 */
package com.dalvebex.model.emoticon;

import java.util.List;

abstract class $AutoValue_EmoticonPackage extends EmoticonPackage {

  private final long id;
  private final String icon_url;
  private final List<Emoticon> emoticons;

  $AutoValue_EmoticonPackage(
      final long id,
      final String icon_url,
      final List<Emoticon> emoticons) {
    this.id = id;
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    // An empty list passes this check because only null is rejected, so a package may hold zero
    // emoticons.
    if (emoticons == null) {
      throw new NullPointerException("Null emoticons");
    }
    this.emoticons = emoticons;
  }

  @Override
  public long id() {
    return this.id;
  }

  @Override
  public String icon_url() {
    return this.icon_url;
  }

  @Override
  public List<Emoticon> emoticons() {
    return this.emoticons;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmoticonPackage) {
      EmoticonPackage that = (EmoticonPackage) o;
      // The lists are compared with List equality, so two packages match only if they hold equal
      // emoticons in the same order, each compared by Emoticon's own equals.
      return ((this.id == that.id())
           && (this.icon_url.equals(that.icon_url()))
           && (this.emoticons.equals(that.emoticons())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The compound ^= narrows the folded long to int, so a non-negative id below 2^32 hashes by
    // its low bits alone.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= this.icon_url.hashCode();
    h *= 1000003;
    h ^= this.emoticons.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EmoticonPackage{"
        + "id=" + id + ", "
        + "icon_url=" + icon_url + ", "
        + "emoticons=" + emoticons
        + "}";
  }

}
