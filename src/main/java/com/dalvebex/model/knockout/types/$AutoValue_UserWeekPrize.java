/*
 * Holds an immutable pair of a float prize and an int rank. Equality and hashing use both values,
 * and the prize is compared and hashed through its float bit pattern.
 */
package com.dalvebex.model.knockout.types;

abstract class $AutoValue_UserWeekPrize extends UserWeekPrize {

  private final float prize;

  private final int rank;

  $AutoValue_UserWeekPrize(
      float prize,
      int rank) {
    this.prize = prize;
    this.rank = rank;
  }

  @Override
  public float prize() {
    return prize;
  }

  @Override
  public int rank() {
    return rank;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserWeekPrize) {
      UserWeekPrize that = (UserWeekPrize) o;
      // Because comparison is by bit pattern, a NaN prize equals another NaN prize, while 0.0f and
      // -0.0f count as different.
      return (Float.floatToIntBits(this.prize) == Float.floatToIntBits(that.prize()))
           && (this.rank == that.rank());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(prize);
    h *= 1000003;
    h ^= rank;
    return h;
  }

  @Override
  public String toString() {
    return "UserWeekPrize{"
        + "prize=" + prize + ", "
        + "rank=" + rank
        + "}";
  }

}
