package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_StreamEventSpec extends StreamEventSpec {

  private final String content;

  $AutoValue_StreamEventSpec(
      String content) {
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "StreamEventSpec{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamEventSpec) {
      StreamEventSpec that = (StreamEventSpec) o;
      return this.content.equals(that.content());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= content.hashCode();
    return h$;
  }
}
