/*
 * Immutable value type for ImSkinInfo holding ten fields, every one of them allowed to be null:
 * eight strings, a boxed Boolean text_effect and a List<String> color. The constructor stores each
 * reference unchanged, including the list. equals compares field by field in declaration order and
 * stops at the first mismatch, and hashCode folds the same ten fields in the same order, so equal
 * instances always produce equal hashes.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_ImSkinInfo extends ImSkinInfo {

  private final String skin_id;
  private final String name;
  /**
   * This is a boxed Boolean rather than a boolean, so it has a third state, null, which equals and
   * hashCode keep distinct from false.
   */
  private final Boolean text_effect;
  /**
   * The list reference is kept as passed, so color() returns that same list, and equality and
   * hashing follow whatever it contains at the time of the call.
   */
  private final List<String> color;
  private final String left_icon_url;
  private final String right_icon_url;
  private final String left_up_webp_url;
  private final String right_up_webp_url;
  private final String left_down_webp_url;
  private final String right_down_webp_url;

  $$AutoValue_ImSkinInfo(
      @Nullable String skin_id,
      @Nullable String name,
      @Nullable Boolean text_effect,
      @Nullable List<String> color,
      @Nullable String left_icon_url,
      @Nullable String right_icon_url,
      @Nullable String left_up_webp_url,
      @Nullable String right_up_webp_url,
      @Nullable String left_down_webp_url,
      @Nullable String right_down_webp_url) {
    this.skin_id = skin_id;
    this.name = name;
    this.text_effect = text_effect;
    this.color = color;
    this.left_icon_url = left_icon_url;
    this.right_icon_url = right_icon_url;
    this.left_up_webp_url = left_up_webp_url;
    this.right_up_webp_url = right_up_webp_url;
    this.left_down_webp_url = left_down_webp_url;
    this.right_down_webp_url = right_down_webp_url;
  }

  @Nullable
  @Override
  public String skin_id() {
    return skin_id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public Boolean text_effect() {
    return text_effect;
  }

  @Nullable
  @Override
  public List<String> color() {
    return color;
  }

  @Nullable
  @Override
  public String left_icon_url() {
    return left_icon_url;
  }

  @Nullable
  @Override
  public String right_icon_url() {
    return right_icon_url;
  }

  @Nullable
  @Override
  public String left_up_webp_url() {
    return left_up_webp_url;
  }

  @Nullable
  @Override
  public String right_up_webp_url() {
    return right_up_webp_url;
  }

  @Nullable
  @Override
  public String left_down_webp_url() {
    return left_down_webp_url;
  }

  @Nullable
  @Override
  public String right_down_webp_url() {
    return right_down_webp_url;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, and the list prints through its own toString.
    return "ImSkinInfo{"
        + "skin_id=" + skin_id + ", "
        + "name=" + name + ", "
        + "text_effect=" + text_effect + ", "
        + "color=" + color + ", "
        + "left_icon_url=" + left_icon_url + ", "
        + "right_icon_url=" + right_icon_url + ", "
        + "left_up_webp_url=" + left_up_webp_url + ", "
        + "right_up_webp_url=" + right_up_webp_url + ", "
        + "left_down_webp_url=" + left_down_webp_url + ", "
        + "right_down_webp_url=" + right_down_webp_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImSkinInfo) {
      ImSkinInfo that = (ImSkinInfo) o;
      return ((this.skin_id == null) ? (that.skin_id() == null) : this.skin_id.equals(that.skin_id()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.text_effect == null) ? (that.text_effect() == null) : this.text_effect.equals(that.text_effect()))
          && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
          && ((this.left_icon_url == null) ? (that.left_icon_url() == null) : this.left_icon_url.equals(that.left_icon_url()))
          && ((this.right_icon_url == null) ? (that.right_icon_url() == null) : this.right_icon_url.equals(that.right_icon_url()))
          && ((this.left_up_webp_url == null) ? (that.left_up_webp_url() == null) : this.left_up_webp_url.equals(that.left_up_webp_url()))
          && ((this.right_up_webp_url == null) ? (that.right_up_webp_url() == null) : this.right_up_webp_url.equals(that.right_up_webp_url()))
          && ((this.left_down_webp_url == null) ? (that.left_down_webp_url() == null) : this.left_down_webp_url.equals(that.left_down_webp_url()))
          && ((this.right_down_webp_url == null) ? (that.right_down_webp_url() == null) : this.right_down_webp_url.equals(that.right_down_webp_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (skin_id == null) ? 0 : this.skin_id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    // A null text_effect adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false,
    // keeping all three states apart in the hash.
    h ^= (text_effect == null) ? 0 : this.text_effect.hashCode();
    h *= 1000003;
    // List.hashCode starts at 1 and combines elements as 31 * h + element hash, so an empty list
    // contributes 1, unlike a null list's 0.
    h ^= (color == null) ? 0 : this.color.hashCode();
    h *= 1000003;
    h ^= (left_icon_url == null) ? 0 : this.left_icon_url.hashCode();
    h *= 1000003;
    h ^= (right_icon_url == null) ? 0 : this.right_icon_url.hashCode();
    h *= 1000003;
    h ^= (left_up_webp_url == null) ? 0 : this.left_up_webp_url.hashCode();
    h *= 1000003;
    h ^= (right_up_webp_url == null) ? 0 : this.right_up_webp_url.hashCode();
    h *= 1000003;
    h ^= (left_down_webp_url == null) ? 0 : this.left_down_webp_url.hashCode();
    h *= 1000003;
    h ^= (right_down_webp_url == null) ? 0 : this.right_down_webp_url.hashCode();
    return h;
  }

}
