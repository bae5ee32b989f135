/*
 * Holds one immutable set of MatchUser values behind the MatchUser accessors and gives it value
 * semantics. Fields are final and set once in the constructor. The constructor rejects a null
 * username or avatar_url, while pendant_decoration_url and birthday may be null. equals and
 * hashCode use the same six fields in the same order, so two instances with matching fields are
 * interchangeable as map keys or set members. The two nullable fields are null-checked in both
 * methods, and toString prints them as "null".
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_MatchUser extends MatchUser {

  private final long uid;

  private final String username;

  private final String avatar_url;

  private final int gender;

  @Nullable
  private final String pendant_decoration_url;

  @Nullable
  private final ZonedDateTime birthday;

  $$AutoValue_MatchUser(
      long uid,
      String username,
      String avatar_url,
      int gender,
      @Nullable String pendant_decoration_url,
      @Nullable ZonedDateTime birthday) {
    this.uid = uid;
    // Null checks run field by field in parameter order, so when both username and avatar_url are
    // null the exception names username.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    this.gender = gender;
    this.pendant_decoration_url = pendant_decoration_url;
    this.birthday = birthday;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Nullable
  @Override
  public String pendant_decoration_url() {
    return pendant_decoration_url;
  }

  @Nullable
  @Override
  public ZonedDateTime birthday() {
    return birthday;
  }

  @Override
  public String toString() {
    return "MatchUser{"
        + "uid=" + uid
        + ", "
        + "username=" + username
        + ", "
        + "avatar_url=" + avatar_url
        + ", "
        + "gender=" + gender
        + ", "
        + "pendant_decoration_url=" + pendant_decoration_url
        + ", "
        + "birthday=" + birthday
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MatchUser, not only this class, and reads the other side through its accessors,
    // so a different subclass with the same accessor values compares equal.
    if (o instanceof MatchUser) {
      MatchUser that = (MatchUser) o;
      return (this.uid == that.uid())
          && (this.username.equals(that.username()))
          && (this.avatar_url.equals(that.avatar_url()))
          && (this.gender == that.gender())
          && ((this.pendant_decoration_url == null) ? (that.pendant_decoration_url() == null) : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
          && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in the
    // field's hash, so field order changes the result.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit uid into 32 bits by XOR of its high and low halves; for uid 0x100000001
    // both halves are 1, so the value mixed in is 0.
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    h *= 1000003;
    h ^= avatar_url.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= (pendant_decoration_url == null) ? 0 : pendant_decoration_url.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : birthday.hashCode();
    return h;
  }

}
