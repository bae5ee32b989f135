/*
 * Immutable entry in an overall ranking that ties a BasicUser and a numeric uid to a time window,
 * a win_point count, a float score, a period label and a level. Only user is required; the three
 * strings may be null. equals and hashCode cover all eight fields in constructor order and treat
 * the float at bit level, so the two always agree.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_TotalRankItemData extends TotalRankItemData {

  private final BasicUser user;
  private final long uid;
  private final String start_at;
  private final String end_at;
  private final int win_point;
  private final float score;
  private final String period;
  private final int level;

  $AutoValue_TotalRankItemData(
      BasicUser user,
      long uid,
      @Nullable String start_at,
      @Nullable String end_at,
      int win_point,
      float score,
      @Nullable String period,
      int level) {
    // equals and hashCode call methods on user without a check, so a null user is rejected at
    // construction instead.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.uid = uid;
    this.start_at = start_at;
    this.end_at = end_at;
    this.win_point = win_point;
    this.score = score;
    this.period = period;
    this.level = level;
  }

  @Override
  public BasicUser user() {
    return user;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  @Nullable
  public String start_at() {
    return start_at;
  }

  @Override
  @Nullable
  public String end_at() {
    return end_at;
  }

  @Override
  public int win_point() {
    return win_point;
  }

  @Override
  public float score() {
    return score;
  }

  @Override
  @Nullable
  public String period() {
    return period;
  }

  @Override
  public int level() {
    return level;
  }

  @Override
  public String toString() {
    return "TotalRankItemData{"
        + "user=" + user + ", "
        + "uid=" + uid + ", "
        + "start_at=" + start_at + ", "
        + "end_at=" + end_at + ", "
        + "win_point=" + win_point + ", "
        + "score=" + score + ", "
        + "period=" + period + ", "
        + "level=" + level
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TotalRankItemData) {
      TotalRankItemData that = (TotalRankItemData) o;
      return (this.user.equals(that.user()))
           && (this.uid == that.uid())
           && ((this.start_at == null) ? (that.start_at() == null) : this.start_at.equals(that.start_at()))
           && ((this.end_at == null) ? (that.end_at() == null) : this.end_at.equals(that.end_at()))
           && (this.win_point == that.win_point())
           && (Float.floatToIntBits(this.score) == Float.floatToIntBits(that.score()))
           && ((this.period == null) ? (that.period() == null) : this.period.equals(that.period()))
           && (this.level == that.level());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // Folds the 64-bit uid into 32 bits by XORing its high and low halves; for example, uid
    // 4294967297 (high half 1, low half 1) folds to 0.
    h ^= (int) ((this.uid >>> 32) ^ this.uid);
    h *= 1000003;
    h ^= (start_at == null) ? 0 : this.start_at.hashCode();
    h *= 1000003;
    h ^= (end_at == null) ? 0 : this.end_at.hashCode();
    h *= 1000003;
    h ^= this.win_point;
    h *= 1000003;
    // Hashes the raw float bits, matching the bit comparison in equals.
    h ^= Float.floatToIntBits(this.score);
    h *= 1000003;
    h ^= (period == null) ? 0 : this.period.hashCode();
    h *= 1000003;
    h ^= this.level;
    return h;
  }

}
