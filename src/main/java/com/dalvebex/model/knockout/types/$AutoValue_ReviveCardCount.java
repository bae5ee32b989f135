/*
 * Wraps a single int count as an immutable value whose equality, hash and text form depend on that
 * count alone. For example, count 2 hashes to 1000003 ^ 2 = 1000001, and toString gives
 * ReviveCardCount{count=2}.
 */
package com.dalvebex.model.knockout.types;

abstract class $AutoValue_ReviveCardCount extends ReviveCardCount {

  private final int count;

  $AutoValue_ReviveCardCount(
      int count) {
    this.count = count;
  }

  @Override
  public int count() {
    return count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReviveCardCount) {
      ReviveCardCount that = (ReviveCardCount) o;
      return (this.count == that.count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= count;
    return h;
  }

  @Override
  public String toString() {
    return "ReviveCardCount{"
        + "count=" + count
        + "}";
  }

}
