/*
 * Holds one page of a prize ranking: the list of PrizeRankData entries and the page number. The
 * constructor rejects a null list, and equality and hashing depend on both values. toString prints
 * the full list.
 */
package com.dalvebex.model.knockout.types;

import java.util.List;

abstract class $AutoValue_WeekPrizeRankData extends WeekPrizeRankData {

  private final List<PrizeRankData> rank;

  private final int page;

  $AutoValue_WeekPrizeRankData(
      List<PrizeRankData> rank,
      int page) {
    if (rank == null) {
      throw new NullPointerException("Null rank");
    }
    this.rank = rank;
    this.page = page;
  }

  @Override
  public List<PrizeRankData> rank() {
    return rank;
  }

  @Override
  public int page() {
    return page;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeekPrizeRankData) {
      WeekPrizeRankData that = (WeekPrizeRankData) o;
      // List equality compares elements pairwise in order, so the same entries in a different
      // order make two pages unequal. The same holds for the list's hash.
      return (this.rank.equals(that.rank()))
           && (this.page == that.page());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rank.hashCode();
    h *= 1000003;
    h ^= page;
    return h;
  }

  @Override
  public String toString() {
    return "WeekPrizeRankData{"
        + "rank=" + rank + ", "
        + "page=" + page
        + "}";
  }

}
