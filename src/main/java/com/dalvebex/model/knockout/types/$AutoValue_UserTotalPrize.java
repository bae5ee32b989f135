/*
 * Holds an immutable pair of a user's total prize, as a float, and that user's rank, as an int.
 * Equality and hashing cover both values, and the float is compared by its bit pattern.
 */
package com.dalvebex.model.knockout.types;

abstract class $AutoValue_UserTotalPrize extends UserTotalPrize {

  private final float total_prize;

  private final int total_prize_user_rank;

  $AutoValue_UserTotalPrize(
      float total_prize,
      int total_prize_user_rank) {
    this.total_prize = total_prize;
    this.total_prize_user_rank = total_prize_user_rank;
  }

  @Override
  public float total_prize() {
    return total_prize;
  }

  @Override
  public int total_prize_user_rank() {
    return total_prize_user_rank;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserTotalPrize) {
      UserTotalPrize that = (UserTotalPrize) o;
      // Bitwise comparison makes a NaN total equal to itself and makes 0.0f differ from -0.0f.
      // This keeps equals in line with the hash computed below.
      return (Float.floatToIntBits(this.total_prize) == Float.floatToIntBits(that.total_prize()))
           && (this.total_prize_user_rank == that.total_prize_user_rank());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For example, a total of 1.0f contributes Float.floatToIntBits(1.0f) = 0x3F800000 here, after
    // the first multiplication by 1000003.
    h ^= Float.floatToIntBits(total_prize);
    h *= 1000003;
    h ^= total_prize_user_rank;
    return h;
  }

  @Override
  public String toString() {
    return "UserTotalPrize{"
        + "total_prize=" + total_prize + ", "
        + "total_prize_user_rank=" + total_prize_user_rank
        + "}";
  }

}
