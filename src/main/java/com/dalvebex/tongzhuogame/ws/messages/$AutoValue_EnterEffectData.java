/*
 * Immutable value holder for EnterEffectData with three required strings: webp_url, text and
 * color. The constructor rejects a null in any of them with a NullPointerException naming the
 * field, checking them in that order. Because of this, equals and hashCode can call the strings
 * directly. Equality accepts any EnterEffectData and compares all three fields through its
 * accessors.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_EnterEffectData extends EnterEffectData {

  private final String webp_url;
  private final String text;
  private final String color;

  $AutoValue_EnterEffectData(
      String webp_url,
      String text,
      String color) {
    if (webp_url == null) {
      throw new NullPointerException("Null webp_url");
    }
    this.webp_url = webp_url;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
  }

  @Override
  public String webp_url() {
    return webp_url;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public String toString() {
    return "EnterEffectData{"
        + "webp_url=" + webp_url
        + ", text=" + text
        + ", color=" + color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnterEffectData) {
      EnterEffectData that = (EnterEffectData) o;
      return (this.webp_url.equals(that.webp_url()))
           && (this.text.equals(that.text()))
           && (this.color.equals(that.color()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: fields with hashes a, b and c give ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c
    // in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= webp_url.hashCode();
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= color.hashCode();
    return h$;
  }

}
