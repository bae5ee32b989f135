/*
 * Holds one int count as an immutable value. Equality and hashing use that field alone, so two
 * results match whenever their left_count values are equal, whatever their concrete class.
 */
package com.dalvebex.model.count_limit.types;

abstract class $AutoValue_CountLimitResult extends CountLimitResult {
  private final int left_count;

  $AutoValue_CountLimitResult(
      int left_count) {
    this.left_count = left_count;
  }

  @Override
  public int left_count() {
    return left_count;
  }

  @Override
  public String toString() {
    return "CountLimitResult{"
        + "left_count=" + left_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CountLimitResult) {
      CountLimitResult that = (CountLimitResult) o;
      return (this.left_count == that.left_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The seed 1 times 1000003 is XORed with the count, so a count of 5 hashes to 1000006.
    h ^= this.left_count;
    return h;
  }

}
