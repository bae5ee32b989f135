/*
 * Immutable value holder for a DanmuUser with uid, username, avatar_url, is_vip and gender.
 * username and avatar_url are required: the constructor throws NullPointerException if either is
 * null. Because of that check, equals and hashCode call them without null checks.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_DanmuUser extends DanmuUser {

  private final long uid;
  private final String username;
  private final String avatar_url;
  private final boolean is_vip;
  private final int gender;

  $AutoValue_DanmuUser(
      long uid,
      String username,
      String avatar_url,
      boolean is_vip,
      int gender) {
    this.uid = uid;
    // The checks run in argument order, so when both strings are null the exception message names
    // username.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    this.is_vip = is_vip;
    this.gender = gender;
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
  public boolean is_vip() {
    return is_vip;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Override
  public String toString() {
    return "DanmuUser{"
        + "uid=" + uid
        + ", username=" + username
        + ", avatar_url=" + avatar_url
        + ", is_vip=" + is_vip
        + ", gender=" + gender
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DanmuUser) {
      DanmuUser that = (DanmuUser) o;
      return (this.uid == that.uid())
           && (this.username.equals(that.username()))
           && (this.avatar_url.equals(that.avatar_url()))
           && (this.is_vip == that.is_vip())
           && (this.gender == that.gender());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves, as Long.hashCode does. For
    // example, uid (1L << 32) | 1 gives 1 ^ 1 = 0.
    h$ ^= (int) ((uid >>> 32) ^ uid);
    h$ *= 1000003;
    h$ ^= username.hashCode();
    h$ *= 1000003;
    h$ ^= avatar_url.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= is_vip ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= gender;
    return h$;
  }

}
