/*
 * Immutable value holder for a DanmuMessage with six nullable fields: user, display_size, content,
 * content_v3, type and ext. The constructor accepts null for every field. equals and hashCode
 * combine all six null-safely, so two messages with the same values, including equal nested
 * DanmuUser and DanmuExt values, compare and hash equally.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

@SuppressWarnings("NullableProblems")
abstract class $AutoValue_DanmuMessage extends DanmuMessage {

  private final DanmuUser user;

  private final String display_size;

  private final String content;

  private final String content_v3;

  private final String type;

  private final DanmuExt ext;

  $AutoValue_DanmuMessage(
      @Nullable DanmuUser user,
      @Nullable String display_size,
      @Nullable String content,
      @Nullable String content_v3,
      @Nullable String type,
      @Nullable DanmuExt ext) {
    this.user = user;
    this.display_size = display_size;
    this.content = content;
    this.content_v3 = content_v3;
    this.type = type;
    this.ext = ext;
  }

  @Nullable
  @Override
  public DanmuUser user() {
    return user;
  }

  @Nullable
  @Override
  public String display_size() {
    return display_size;
  }

  @Nullable
  @Override
  public String content() {
    return content;
  }

  @Nullable
  @Override
  public String content_v3() {
    return content_v3;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public DanmuExt ext() {
    return ext;
  }

  @Override
  public String toString() {
    return "DanmuMessage{"
        + "user=" + user
        + ", display_size=" + display_size
        + ", content=" + content
        + ", content_v3=" + content_v3
        + ", type=" + type
        + ", ext=" + ext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DanmuMessage) {
      DanmuMessage that = (DanmuMessage) o;
      // user and ext are compared with their own equals, so message equality depends on how
      // DanmuUser and DanmuExt compare. content and content_v3 are checked separately, so two
      // messages that differ in only one of them are unequal.
      return ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.display_size == null) ? (that.display_size() == null) : this.display_size.equals(that.display_size()))
           && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
           && ((this.content_v3 == null) ? (that.content_v3() == null) : this.content_v3.equals(that.content_v3()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.ext == null) ? (that.ext() == null) : this.ext.equals(that.ext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other value classes: multiply by 1000003, then XOR in each field's
    // hash, with 0 for null. A message with all six fields null hashes to 1000003 to the sixth
    // power, truncated to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : this.user.hashCode();
    h$ *= 1000003;
    h$ ^= (display_size == null) ? 0 : this.display_size.hashCode();
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : this.content.hashCode();
    h$ *= 1000003;
    h$ ^= (content_v3 == null) ? 0 : this.content_v3.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (ext == null) ? 0 : this.ext.hashCode();
    return h$;
  }

}
