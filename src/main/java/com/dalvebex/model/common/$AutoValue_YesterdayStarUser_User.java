/*
 * Immutable value type holding two nullable strings, avatar_url and username. Its equals, hashCode
 * and toString are all based on those two fields.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_YesterdayStarUser_User extends YesterdayStarUser.User {

  private final String avatar_url;
  private final String username;

  $AutoValue_YesterdayStarUser_User(
      @Nullable String avatar_url,
      @Nullable String username) {
    this.avatar_url = avatar_url;
    this.username = username;
  }

  @Nullable
  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public String username() {
    return username;
  }

  @Override
  public String toString() {
    // toString begins with "User{" and prints a null field as the text null.
    return "User{"
         + "avatar_url=" + avatar_url + ", "
         + "username=" + username
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YesterdayStarUser.User) {
      YesterdayStarUser.User that = (YesterdayStarUser.User) o;
      // Both fields are compared null-safely, with null matching only null, and both must match
      // for equality.
      return ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
           && ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing in its hash; the second
    // multiplication exceeds int range and wraps, as Java int arithmetic defines.
    int h = 1;
    h *= 1000003;
    h ^= (avatar_url == null) ? 0 : avatar_url.hashCode();
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    return h;
  }

}
