/*
 * Immutable value type wrapping one nullable User, with value-based toString, equals and hashCode.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_YesterdayStarUser extends YesterdayStarUser {

  private final User user;

  $AutoValue_YesterdayStarUser(
      @Nullable User user) {
    this.user = user;
  }

  @Nullable
  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "YesterdayStarUser{"
         + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YesterdayStarUser) {
      YesterdayStarUser that = (YesterdayStarUser) o;
      // Two wrappers are equal when both users are null or the users are equal.
      return ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null user the result is 1 times 1000003 XOR 0, which is 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    return h;
  }

}
