/*
 * Holds an immutable promotion-game record of fourteen values. The constructor sets them once, and
 * the PromotionGame accessor overrides read them back. Value semantics come from equals and
 * hashCode, which walk the same fields in the same order, so records that are equal under equals
 * always hash alike. The class is abstract, so instances exist only through a subclass that calls
 * this constructor. Reference-typed fields may be null, while the three boolean flags cannot be.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

abstract class $AutoValue_PromotionGame extends PromotionGame {

  private final String id;
  private final String name;
  private final String icon_url;
  private final String icon_square_url;
  private final String to_url_android;
  private final String to_url_ios;
  private final String description;
  private final String background_url;
  /**
   * position is a boxed Integer so it can be null, unlike the primitive flags below. equals and
   * hashCode handle that null case explicitly.
   */
  private final Integer position;
  private final boolean send_params;
  private final boolean is_recommend;
  private final boolean is_new;
  private final String exp;
  private final String clc;

  /**
   * Assigns each argument as given, with no validation. Several adjacent parameters are Strings,
   * so a caller that swaps two of them still compiles but stores values under the wrong field.
   */
  $AutoValue_PromotionGame(
      @Nullable String id,
      @Nullable String name,
      @Nullable String icon_url,
      @Nullable String icon_square_url,
      @Nullable String to_url_android,
      @Nullable String to_url_ios,
      @Nullable String description,
      @Nullable String background_url,
      @Nullable Integer position,
      boolean send_params,
      boolean is_recommend,
      boolean is_new,
      @Nullable String exp,
      @Nullable String clc) {
    this.id = id;
    this.name = name;
    this.icon_url = icon_url;
    this.icon_square_url = icon_square_url;
    this.to_url_android = to_url_android;
    this.to_url_ios = to_url_ios;
    this.description = description;
    this.background_url = background_url;
    this.position = position;
    this.send_params = send_params;
    this.is_recommend = is_recommend;
    this.is_new = is_new;
    this.exp = exp;
    this.clc = clc;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String icon_url() {
    return icon_url;
  }

  @Nullable
  @Override
  public String icon_square_url() {
    return icon_square_url;
  }

  @Nullable
  @Override
  public String to_url_android() {
    return to_url_android;
  }

  @Nullable
  @Override
  public String to_url_ios() {
    return to_url_ios;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String background_url() {
    return background_url;
  }

  @Nullable
  @Override
  public Integer position() {
    return position;
  }

  @Override
  public boolean send_params() {
    return send_params;
  }

  @Override
  public boolean is_recommend() {
    return is_recommend;
  }

  @Override
  public boolean is_new() {
    return is_new;
  }

  @Nullable
  @Override
  public String exp() {
    return exp;
  }

  @Nullable
  @Override
  public String clc() {
    return clc;
  }

  @Override
  public String toString() {
    // Uses plain string concatenation, so a null field prints as the text "null" instead of
    // throwing.
    return "PromotionGame{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon_url=" + icon_url + ", "
        + "icon_square_url=" + icon_square_url + ", "
        + "to_url_android=" + to_url_android + ", "
        + "to_url_ios=" + to_url_ios + ", "
        + "description=" + description + ", "
        + "background_url=" + background_url + ", "
        + "position=" + position + ", "
        + "send_params=" + send_params + ", "
        + "is_recommend=" + is_recommend + ", "
        + "is_new=" + is_new + ", "
        + "exp=" + exp + ", "
        + "clc=" + clc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal to itself without comparing any fields.
    if (o == this) {
      return true;
    }
    // Accepts any PromotionGame, not only this class, and reads the other side through its
    // accessors, so a different subclass holding the same values compares equal. Anything else,
    // including null, falls through to false.
    if (o instanceof PromotionGame) {
      PromotionGame that = (PromotionGame) o;
      // Each reference field is compared null-safely: two nulls match, and a null against a
      // non-null does not. Otherwise String.equals or Integer.equals decides, and booleans compare
      // with ==. The && chain stops at the first mismatch.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
          && ((this.icon_square_url == null) ? (that.icon_square_url() == null) : this.icon_square_url.equals(that.icon_square_url()))
          && ((this.to_url_android == null) ? (that.to_url_android() == null) : this.to_url_android.equals(that.to_url_android()))
          && ((this.to_url_ios == null) ? (that.to_url_ios() == null) : this.to_url_ios.equals(that.to_url_ios()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.background_url == null) ? (that.background_url() == null) : this.background_url.equals(that.background_url()))
          && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
          && (this.send_params == that.send_params())
          && (this.is_recommend == that.is_recommend())
          && (this.is_new == that.is_new())
          && ((this.exp == null) ? (that.exp() == null) : this.exp.equals(that.exp()))
          && ((this.clc == null) ? (that.clc() == null) : this.clc.equals(that.clc()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order affects the result and int overflow simply wraps. For example, after the first
    // step h is 1 * 1000003 = 1000003, which is then XORed with id's hash, or with 0 when id is
    // null.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
    h *= 1000003;
    h ^= (icon_square_url == null) ? 0 : this.icon_square_url.hashCode();
    h *= 1000003;
    h ^= (to_url_android == null) ? 0 : this.to_url_android.hashCode();
    h *= 1000003;
    h ^= (to_url_ios == null) ? 0 : this.to_url_ios.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (background_url == null) ? 0 : this.background_url.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : this.position.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // so flipping a flag changes the hash.
    h ^= send_params ? 1231 : 1237;
    h *= 1000003;
    h ^= is_recommend ? 1231 : 1237;
    h *= 1000003;
    h ^= is_new ? 1231 : 1237;
    h *= 1000003;
    h ^= (exp == null) ? 0 : this.exp.hashCode();
    h *= 1000003;
    h ^= (clc == null) ? 0 : this.clc.hashCode();
    return h;
  }

}
