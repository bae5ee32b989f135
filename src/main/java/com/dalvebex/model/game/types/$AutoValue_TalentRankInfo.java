/*
 * Immutable value holding one page of a talent ranking: a time window as start_at and end_at
 * strings, a unit label, a page number, the ranked RankItemData list and a score_type code. The
 * constructor stores each field once and rejects only a null rank; the three strings may be null.
 * equals, hashCode and toString all read the same six fields, so a field added later must be added
 * to all four places.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_TalentRankInfo extends TalentRankInfo {

  private final String end_at;
  private final String start_at;
  private final String unit;
  private final int page;
  /**
   * Required, and kept by reference as passed, so later changes the caller makes to the list show
   * through rank().
   */
  private final List<RankItemData> rank;
  private final int score_type;

  $AutoValue_TalentRankInfo(
      @Nullable String end_at,
      @Nullable String start_at,
      @Nullable String unit,
      int page,
      List<RankItemData> rank,
      int score_type) {
    this.end_at = end_at;
    this.start_at = start_at;
    this.unit = unit;
    this.page = page;
    if (rank == null) {
      throw new NullPointerException("Null rank");
    }
    this.rank = rank;
    this.score_type = score_type;
  }

  @Override
  @Nullable
  public String end_at() {
    return end_at;
  }

  @Override
  @Nullable
  public String start_at() {
    return start_at;
  }

  @Override
  @Nullable
  public String unit() {
    return unit;
  }

  @Override
  public int page() {
    return page;
  }

  @Override
  public List<RankItemData> rank() {
    return rank;
  }

  @Override
  public int score_type() {
    return score_type;
  }

  @Override
  public String toString() {
    return "TalentRankInfo{"
        + "end_at=" + end_at + ", "
        + "start_at=" + start_at + ", "
        + "unit=" + unit + ", "
        + "page=" + page + ", "
        + "rank=" + rank + ", "
        + "score_type=" + score_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TalentRankInfo) {
      TalentRankInfo that = (TalentRankInfo) o;
      // Compares through the other object's accessors, so any TalentRankInfo can equal this one;
      // the nullable strings match when both sides are null.
      return ((this.end_at == null) ? (that.end_at() == null) : this.end_at.equals(that.end_at()))
           && ((this.start_at == null) ? (that.start_at() == null) : this.start_at.equals(that.start_at()))
           && ((this.unit == null) ? (that.unit() == null) : this.unit.equals(that.unit()))
           && (this.page == that.page())
           && (this.rank.equals(that.rank()))
           && (this.score_type == that.score_type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // letting int overflow wrap; for example, a null end_at leaves h at 1000003 after the first
    // step.
    int h = 1;
    h *= 1000003;
    h ^= (end_at == null) ? 0 : this.end_at.hashCode();
    h *= 1000003;
    h ^= (start_at == null) ? 0 : this.start_at.hashCode();
    h *= 1000003;
    h ^= (unit == null) ? 0 : this.unit.hashCode();
    h *= 1000003;
    h ^= this.page;
    h *= 1000003;
    h ^= this.rank.hashCode();
    h *= 1000003;
    h ^= this.score_type;
    return h;
  }

}
