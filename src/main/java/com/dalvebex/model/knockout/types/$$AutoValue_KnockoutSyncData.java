/*
 * Immutable set of four int counters with value equality: the constructor stores them unchecked,
 * and equals and hashCode both use all four.
 */
package com.dalvebex.model.knockout.types;

abstract class $$AutoValue_KnockoutSyncData extends KnockoutSyncData {

  private final int online_count;
  private final int fighting_count;
  private final int win_count;
  private final int lose_count;

  /**
   * Any int is accepted, including negatives; there are no range checks.
   */
  $$AutoValue_KnockoutSyncData(
      int online_count,
      int fighting_count,
      int win_count,
      int lose_count) {
    this.online_count = online_count;
    this.fighting_count = fighting_count;
    this.win_count = win_count;
    this.lose_count = lose_count;
  }

  @Override
  public int online_count() {
    return online_count;
  }

  @Override
  public int fighting_count() {
    return fighting_count;
  }

  @Override
  public int win_count() {
    return win_count;
  }

  @Override
  public int lose_count() {
    return lose_count;
  }

  @Override
  public String toString() {
    return "KnockoutSyncData{"
        + "online_count=" + online_count
        + ", fighting_count=" + fighting_count
        + ", win_count=" + win_count
        + ", lose_count=" + lose_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KnockoutSyncData) {
      KnockoutSyncData that = (KnockoutSyncData) o;
      // Matches any KnockoutSyncData with the same four counters, read through its accessors.
      return (this.online_count == that.online_count())
           && (this.fighting_count == that.fighting_count())
           && (this.win_count == that.win_count())
           && (this.lose_count == that.lose_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies then XORs once per field in declared order, so swapping the win and lose counts
    // usually changes the hash even though the same values are present.
    int h = 1;
    h *= 1000003;
    h ^= this.online_count;
    h *= 1000003;
    h ^= this.fighting_count;
    h *= 1000003;
    h ^= this.win_count;
    h *= 1000003;
    h ^= this.lose_count;
    return h;
  }

}
