/*
 * Holds one nullable Boolean, is_follower, and bases toString, equality and hashing on it, with
 * null treated as a value of its own.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $AutoValue_OftenOnLookResult extends OftenOnLookResult {

  private final Boolean is_follower;

  $AutoValue_OftenOnLookResult(@Nullable Boolean is_follower) {
    this.is_follower = is_follower;
  }

  @Nullable
  @Override
  public Boolean is_follower() {
    return is_follower;
  }

  @Override
  public String toString() {
    return "OftenOnLookResult{"
         + "is_follower=" + is_follower
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OftenOnLookResult) {
      OftenOnLookResult that = (OftenOnLookResult) o;
      // Null matches only null; otherwise the two values are compared with Boolean.equals through
      // the other object's accessor, so any OftenOnLookResult can be equal to this one.
      return (this.is_follower == null) ? (that.is_follower() == null) : this.is_follower.equals(that.is_follower());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0, so the hash is 1000003. A TRUE field gives 1000003 ^ 1231.
    h ^= (is_follower == null) ? 0 : this.is_follower.hashCode();
    return h;
  }

}
