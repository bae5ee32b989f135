/*
 * Immutable holder for a non-null list of GiftRankData whose equality and hash follow that list's.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_GiftRankInfo extends GiftRankInfo {

  private final List<GiftRankData> rank;

  $AutoValue_GiftRankInfo(
      List<GiftRankData> rank) {
    // Fails fast here so rank() never returns null and equals and hashCode can call the list
    // directly.
    if (rank == null) {
      throw new NullPointerException("Null rank");
    }
    this.rank = rank;
  }

  @Override
  public List<GiftRankData> rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "GiftRankInfo{"
        + "rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GiftRankInfo) {
      GiftRankInfo that = (GiftRankInfo) o;
      // List equality, so the same elements in another order make the two infos unequal.
      return (this.rank.equals(that.rank()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rank.hashCode();
    return h;
  }

}
