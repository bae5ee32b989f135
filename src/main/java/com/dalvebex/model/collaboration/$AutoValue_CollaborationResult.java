/*
 * Holds the five fields of a CollaborationResult and derives the accessors, toString, equals and
 * hashCode from them, leaving JSON handling to the AutoValue_CollaborationResult subclass.
 * with_user, unit and level may be null, while score and rank are primitives.
 */
package com.dalvebex.model.collaboration;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.ApiUser;

abstract class $AutoValue_CollaborationResult extends CollaborationResult {

  private final ApiUser with_user;
  private final float score;
  private final String unit;
  private final String level;
  private final int rank;

  $AutoValue_CollaborationResult(
      @Nullable ApiUser with_user,
      float score,
      @Nullable String unit,
      @Nullable String level,
      int rank) {
    this.with_user = with_user;
    this.score = score;
    this.unit = unit;
    this.level = level;
    this.rank = rank;
  }

  @Nullable
  @Override
  public ApiUser with_user() {
    return with_user;
  }

  @Override
  public float score() {
    return score;
  }

  @Nullable
  @Override
  public String unit() {
    return unit;
  }

  @Nullable
  @Override
  public String level() {
    return level;
  }

  @Override
  public int rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "CollaborationResult{"
        + "with_user=" + with_user + ", "
        + "score=" + score + ", "
        + "unit=" + unit + ", "
        + "level=" + level + ", "
        + "rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CollaborationResult, not only this class, and reads the other side through its
    // accessors. Nullable fields match when both are null or when equals holds. score is compared
    // through Float.floatToIntBits, so two NaN scores are equal while 0.0f and -0.0f are not.
    if (o instanceof CollaborationResult) {
      CollaborationResult that = (CollaborationResult) o;
      return ((this.with_user == null) ? (that.with_user() == null) : this.with_user.equals(that.with_user()))
          && (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
          && ((this.unit == null) ? (that.unit() == null) : this.unit.equals(that.unit()))
          && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
          && (this.rank == that.rank());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field with XOR, in the same field order as
    // equals. A null field contributes 0, and int overflow simply wraps. Values that equals treats
    // as equal produce the same bits here, which keeps the two methods consistent.
    int h = 1;
    h *= 1000003;
    h ^= (with_user == null) ? 0 : this.with_user.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(this.score);
    h *= 1000003;
    h ^= (unit == null) ? 0 : this.unit.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : this.level.hashCode();
    h *= 1000003;
    h ^= this.rank;
    return h;
  }

}
