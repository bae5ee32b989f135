/*
 * Holds three integers, score, rank and best_score, with no validation: any int value, including a
 * negative one, is accepted. equals compares all three against any ChallengeScore, and hashCode
 * mixes them in order.
 */
package com.dalvebex.model.game.challenge;

abstract class $AutoValue_ChallengeScore extends ChallengeScore {

  private final int score;
  private final int rank;
  private final int best_score;

  $AutoValue_ChallengeScore(
      int score,
      int rank,
      int best_score) {
    this.score = score;
    this.rank = rank;
    this.best_score = best_score;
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
  public int best_score() {
    return best_score;
  }

  @Override
  public String toString() {
    return "ChallengeScore{"
        + "score=" + score + ", "
        + "rank=" + rank + ", "
        + "best_score=" + best_score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChallengeScore) {
      ChallengeScore that = (ChallengeScore) o;
      return (this.score == that.score())
           && (this.rank == that.rank())
           && (this.best_score == that.best_score());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // When all fields are zero the XORs change nothing, so h is just 1 multiplied by 1000003 three
    // times, with int wraparound.
    int h = 1;
    h *= 1000003;
    h ^= score;
    h *= 1000003;
    h ^= rank;
    h *= 1000003;
    h ^= best_score;
    return h;
  }

}
