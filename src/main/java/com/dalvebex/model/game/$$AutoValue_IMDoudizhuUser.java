/*
 * Holds one room-user entry: a numeric uid and two required strings, a name and an avatar URL.
 * Each value is set once and read back through accessors. The constructor rejects null strings, so
 * equals and hashCode call methods on them without null guards.
 */
package com.dalvebex.model.game;

abstract class $$AutoValue_IMDoudizhuUser extends IMDoudizhuUser {

  private final long uid;

  private final String username;

  private final String avatar_url;

  $$AutoValue_IMDoudizhuUser(
      long uid,
      String username,
      String avatar_url) {
    this.uid = uid;
    // Throws NullPointerException naming the field, so the object is never created with a null
    // name or avatar.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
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
  public String toString() {
    return "IMDoudizhuUser{"
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatar_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IMDoudizhuUser) {
      IMDoudizhuUser that = (IMDoudizhuUser) o;
      // The uid compares by numeric value and both strings compare by content.
      return (this.uid == that.uid())
           && (this.username.equals(that.username()))
           && (this.avatar_url.equals(that.avatar_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit uid into the int hash by XORing its high half with its low half.
    h ^= this.uid >>> 32 ^ this.uid;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.avatar_url.hashCode();
    return h;
  }

}
