/*
 * Holds one PayDanmuParam as an immutable value whose text and style_id are required and whose
 * img_url and voice_url may be null, with equals, hashCode and toString over all four. The nested
 * Builder gathers values through chained setters, or starts from a copy of an existing value. Its
 * build() checks the required pair before calling the AutoValue_PayDanmuParam constructor.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_PayDanmuParam extends PayDanmuParam {

  private final String text;
  private final String style_id;
  private final String img_url;
  private final String voice_url;

  $AutoValue_PayDanmuParam(
      String text,
      String style_id,
      @Nullable String img_url,
      @Nullable String voice_url) {
    // Checks run in parameter order and stop at the first null, so when both required values are
    // null the message names only text.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (style_id == null) {
      throw new NullPointerException("Null style_id");
    }
    this.style_id = style_id;
    this.img_url = img_url;
    this.voice_url = voice_url;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String style_id() {
    return style_id;
  }

  @Nullable
  @Override
  public String img_url() {
    return img_url;
  }

  @Nullable
  @Override
  public String voice_url() {
    return voice_url;
  }

  @Override
  public String toString() {
    return "PayDanmuParam{"
        + "text=" + text + ", "
        + "style_id=" + style_id + ", "
        + "img_url=" + img_url + ", "
        + "voice_url=" + voice_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PayDanmuParam) {
      PayDanmuParam that = (PayDanmuParam) o;
      // Reads the other side through its accessors, so any PayDanmuParam with equal values
      // matches; two null img_url values, or two null voice_url values, count as equal.
      return (this.text.equals(that.text()))
           && (this.style_id.equals(that.style_id()))
           && (this.img_url == null ? that.img_url() == null : this.img_url.equals(that.img_url()))
           && (this.voice_url == null ? that.voice_url() == null : this.voice_url.equals(that.voice_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, multiplies the running value by 1000003 and XORs in the
    // field's hash, with a null optional field adding 0, so values equal under equals hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.text.hashCode();
    h$ *= 1000003;
    h$ ^= this.style_id.hashCode();
    h$ *= 1000003;
    h$ ^= (img_url == null) ? 0 : this.img_url.hashCode();
    h$ *= 1000003;
    h$ ^= (voice_url == null) ? 0 : this.voice_url.hashCode();
    return h$;
  }

  static final class Builder extends PayDanmuParam.Builder {
    private String text;
    private String style_id;
    private String img_url;
    private String voice_url;
    Builder() {
    }
    Builder(PayDanmuParam source) {
      this.text = source.text();
      this.style_id = source.style_id();
      this.img_url = source.img_url();
      this.voice_url = source.voice_url();
    }
    @Override
    public PayDanmuParam.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public PayDanmuParam.Builder style_id(String style_id) {
      this.style_id = style_id;
      return this;
    }
    @Override
    public PayDanmuParam.Builder img_url(@Nullable String img_url) {
      this.img_url = img_url;
      return this;
    }
    @Override
    public PayDanmuParam.Builder voice_url(@Nullable String voice_url) {
      this.voice_url = voice_url;
      return this;
    }
    @Override
    public PayDanmuParam build() {
      // Collects every unset required property before failing, so with neither set the message
      // reads "Missing required properties: text style_id" rather than stopping at the first gap.
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (this.style_id == null) {
        missing += " style_id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PayDanmuParam(
          this.text,
          this.style_id,
          this.img_url,
          this.voice_url);
    }
  }

}
