/*
 * Holds a user reference of a push payload as an immutable uid and username pair, with equals,
 * hashCode and toString all built from those two fields.
 */
package com.dalvebex.tongzhuogame.push;

abstract class $AutoValue_CustomPushContent_PushUserInfo extends CustomPushContent.PushUserInfo {

  private final long uid;
  private final String username;

  $AutoValue_CustomPushContent_PushUserInfo(
      long uid,
      String username) {
    this.uid = uid;
    // Rejecting a null username here lets equals and hashCode call its methods without null
    // guards.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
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
  public String toString() {
    return "PushUserInfo{"
        + "uid=" + uid + ", "
        + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PushUserInfo implementation through its accessors, not only this class.
    if (o instanceof CustomPushContent.PushUserInfo) {
      CustomPushContent.PushUserInfo that = (CustomPushContent.PushUserInfo) o;
      return (this.uid == that.uid())
          && (this.username.equals(that.username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= username.hashCode();
    return h;
  }

}
