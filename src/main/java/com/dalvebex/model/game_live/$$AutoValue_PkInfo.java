/*
 * Immutable record of a titled ranking with a countdown: the constructor null-checks title and
 * rank_list, and end_seconds is a plain int. The list reference is stored as passed, so later
 * changes to that list by its creator change what equals, hashCode and toString report.
 */
package com.dalvebex.model.game_live;

import java.util.List;

abstract class $$AutoValue_PkInfo extends PkInfo {

  private final String title;

  private final int end_seconds;

  private final List<PkRankData> rank_list;

  $$AutoValue_PkInfo(
      String title,
      int end_seconds,
      List<PkRankData> rank_list) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.end_seconds = end_seconds;
    if (rank_list == null) {
      throw new NullPointerException("Null rank_list");
    }
    this.rank_list = rank_list;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public int end_seconds() {
    return end_seconds;
  }

  @Override
  public List<PkRankData> rank_list() {
    return rank_list;
  }

  @Override
  public String toString() {
    return "PkInfo{"
        + "title=" + title + ", "
        + "end_seconds=" + end_seconds + ", "
        + "rank_list=" + rank_list
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PkInfo) {
      PkInfo that = (PkInfo) o;
      // rank_list uses List.equals, so order matters: the same PkRankData entries in a different
      // order make two PkInfo values unequal.
      return ((this.title.equals(that.title()))
           && (this.end_seconds == that.end_seconds())
           && (this.rank_list.equals(that.rank_list())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    // end_seconds is XOR-ed in directly; for example 60 (binary 111100) flips bits 2 through 5 of
    // the running hash.
    h ^= this.end_seconds;
    h *= 1000003;
    h ^= this.rank_list.hashCode();
    return h;
  }

}
