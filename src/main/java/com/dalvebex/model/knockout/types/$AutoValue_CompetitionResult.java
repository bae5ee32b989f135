/*
 * Holds an immutable pair: an average prize and the list of winning users. Equality, hashing and
 * the string form all depend on both values. The constructor rejects a null list, so the
 * accessors, equals and hashCode can use win_users without null checks.
 */
package com.dalvebex.model.knockout.types;

import com.dalvebex.model.user_info.types.ApiUser;

import java.util.List;

abstract class $AutoValue_CompetitionResult extends CompetitionResult {

  private final float avg_prize;

  private final List<ApiUser> win_users;

  $AutoValue_CompetitionResult(
      float avg_prize,
      List<ApiUser> win_users) {
    this.avg_prize = avg_prize;
    if (win_users == null) {
      throw new NullPointerException("Null win_users");
    }
    this.win_users = win_users;
  }

  @Override
  public float avg_prize() {
    return avg_prize;
  }

  @Override
  public List<ApiUser> win_users() {
    return win_users;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompetitionResult) {
      CompetitionResult that = (CompetitionResult) o;
      // The floats are compared by their bit patterns, so NaN equals NaN while 0.0f and -0.0f
      // differ. This keeps equals consistent with the floatToIntBits value that hashCode mixes in.
      return (Float.floatToIntBits(this.avg_prize) == Float.floatToIntBits(that.avg_prize()))
           && (this.win_users.equals(that.win_users()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running value by 1000003 and then XORing in that
    // field's hash. Int overflow wraps silently, which does no harm.
    h *= 1000003;
    h ^= Float.floatToIntBits(avg_prize);
    h *= 1000003;
    h ^= win_users.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CompetitionResult{"
        + "avg_prize=" + avg_prize + ", "
        + "win_users=" + win_users
        + "}";
  }

}
