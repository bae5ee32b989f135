/*
 * Immutable triple of ints (score, rank and score_type) compared by value: this and any UserTalent
 * are equal when all three match. hashCode mixes the three by multiplying by 1000003 and XORing
 * each field in turn.
 */
package com.dalvebex.model.game.types;

abstract class $AutoValue_UserTalent extends UserTalent {

  private final int score;
  private final int rank;
  private final int score_type;

  $AutoValue_UserTalent(
      int score,
      int rank,
      int score_type) {
    this.score = score;
    this.rank = rank;
    this.score_type = score_type;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public int rank() {
    return rank;
  }

  @Override
  public int score_type() {
    return score_type;
  }

  @Override
  public String toString() {
    return "UserTalent{"
        + "score=" + score + ", "
        + "rank=" + rank + ", "
        + "score_type=" + score_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserTalent) {
      UserTalent that = (UserTalent) o;
      return (this.score == that.score())
           && (this.rank == that.rank())
           && (this.score_type == that.score_type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, with score 0, h becomes 1 * 1000003 = 1000003 and the XOR with 0 leaves it
    // there; the later multiplications overflow and wrap silently.
    int h = 1;
    h *= 1000003;
    h ^= this.score;
    h *= 1000003;
    h ^= this.rank;
    h *= 1000003;
    h ^= this.score_type;
    return h;
  }

}
