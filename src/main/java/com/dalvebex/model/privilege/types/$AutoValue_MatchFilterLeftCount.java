/*
 * Wraps a single int, match_filter_left_count, as an immutable MatchFilterLeftCount value;
 * equality, hashing and text form are based on that int alone.
 */
package com.dalvebex.model.privilege.types;

abstract class $AutoValue_MatchFilterLeftCount extends MatchFilterLeftCount {

  private final int match_filter_left_count;

  $AutoValue_MatchFilterLeftCount(
      int match_filter_left_count) {
    this.match_filter_left_count = match_filter_left_count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchFilterLeftCount) {
      MatchFilterLeftCount that = (MatchFilterLeftCount) o;
      // Compares through the accessor, so any MatchFilterLeftCount implementation with the same
      // count is equal.
      return (this.match_filter_left_count == that.match_filter_left_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= match_filter_left_count;
    return h;
  }

  @Override
  public int match_filter_left_count() {
    return match_filter_left_count;
  }

  @Override
  public String toString() {
    return "MatchFilterLeftCount{"
         + "match_filter_left_count=" + match_filter_left_count
        + "}";
  }

}
