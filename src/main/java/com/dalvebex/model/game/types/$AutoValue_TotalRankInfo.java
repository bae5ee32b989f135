/*
 * Immutable value for an overall ranking: a nullable unit label, a score_type code and a list of
 * TotalRankItemData entries, of which only rank is mandatory. equals accepts any TotalRankInfo and
 * compares all three fields, and hashCode folds them in the same order with the
 * multiply-by-1000003-then-XOR scheme, so equal values always hash alike.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_TotalRankInfo extends TotalRankInfo {

  private final String unit;
  private final int score_type;
  private final List<TotalRankItemData> rank;

  $AutoValue_TotalRankInfo(
      @Nullable String unit,
      int score_type,
      List<TotalRankItemData> rank) {
    this.unit = unit;
    this.score_type = score_type;
    // A null list fails fast here, because equals and hashCode later call methods on rank without
    // checking it.
    if (rank == null) {
      throw new NullPointerException("Null rank");
    }
    this.rank = rank;
  }

  @Override
  @Nullable
  public String unit() {
    return unit;
  }

  @Override
  public int score_type() {
    return score_type;
  }

  @Override
  public List<TotalRankItemData> rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "TotalRankInfo{"
        + "unit=" + unit + ", "
        + "score_type=" + score_type + ", "
        + "rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TotalRankInfo) {
      TotalRankInfo that = (TotalRankInfo) o;
      return ((this.unit == null) ? (that.unit() == null) : this.unit.equals(that.unit()))
           && (this.score_type == that.score_type())
           && (this.rank.equals(that.rank()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (unit == null) ? 0 : this.unit.hashCode();
    h *= 1000003;
    h ^= this.score_type;
    h *= 1000003;
    h ^= this.rank.hashCode();
    return h;
  }

}
