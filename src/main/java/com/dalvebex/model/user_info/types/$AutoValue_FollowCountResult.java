/*
 * Immutable value holding the follower and following counts, with value-based equality, hashing
 * and a readable toString.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_FollowCountResult extends FollowCountResult {

  private final int follower_count;

  private final int following_count;

  $AutoValue_FollowCountResult(
      int follower_count,
      int following_count) {
    this.follower_count = follower_count;
    this.following_count = following_count;
  }

  @Override
  public int follower_count() {
    return follower_count;
  }

  @Override
  public int following_count() {
    return following_count;
  }

  @Override
  public String toString() {
    return "FollowCountResult{"
        + "follower_count=" + follower_count + ", "
        + "following_count=" + following_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any FollowCountResult implementation with the same two
    // counts is equal to this one.
    if (o instanceof FollowCountResult) {
      FollowCountResult that = (FollowCountResult) o;
      return (this.follower_count == that.follower_count())
          && (this.following_count == that.following_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in each count by multiplying and then XORing. For example, with follower_count 2 the
    // first step gives 1000003 ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= follower_count;
    h *= 1000003;
    h ^= following_count;
    return h;
  }

}
