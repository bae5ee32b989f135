/*
 * Holds the four values that describe a next challenge: a game id, a score order string, an
 * integer score and a unit string, all fixed at construction. The constructor refuses null for the
 * three strings. equals, hashCode and toString cover every field.
 */
package com.dalvebex.model.game.challenge;

abstract class $$AutoValue_GameChallengeSingleNext extends GameChallengeSingleNext {

  private final String game_id;
  private final String challenge_score_order;
  private final int challenge_score;
  private final String challenge_score_unit;

  $$AutoValue_GameChallengeSingleNext(
      String game_id,
      String challenge_score_order,
      int challenge_score,
      String challenge_score_unit) {
    // The checks run in argument order, so game_id is reported before challenge_score_order and
    // challenge_score_unit when several are null.
    if (game_id == null) {
      throw new NullPointerException("Null game_id");
    }
    this.game_id = game_id;
    if (challenge_score_order == null) {
      throw new NullPointerException("Null challenge_score_order");
    }
    this.challenge_score_order = challenge_score_order;
    this.challenge_score = challenge_score;
    if (challenge_score_unit == null) {
      throw new NullPointerException("Null challenge_score_unit");
    }
    this.challenge_score_unit = challenge_score_unit;
  }

  @Override
  public String game_id() {
    return game_id;
  }

  @Override
  public String challenge_score_order() {
    return challenge_score_order;
  }

  @Override
  public int challenge_score() {
    return challenge_score;
  }

  @Override
  public String challenge_score_unit() {
    return challenge_score_unit;
  }

  @Override
  public String toString() {
    return "GameChallengeSingleNext{"
        + "game_id=" + game_id + ", "
        + "challenge_score_order=" + challenge_score_order + ", "
        + "challenge_score=" + challenge_score + ", "
        + "challenge_score_unit=" + challenge_score_unit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameChallengeSingleNext) {
      GameChallengeSingleNext that = (GameChallengeSingleNext) o;
      // The string fields are compared with equals directly because the constructor makes them
      // non-null; challenge_score is an int and is compared with ==.
      return (this.game_id.equals(that.game_id()))
           && (this.challenge_score_order.equals(that.challenge_score_order()))
           && (this.challenge_score == that.challenge_score())
           && (this.challenge_score_unit.equals(that.challenge_score_unit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by XOR after a multiplication by 1000003 that wraps
    // on overflow. Because of this, the order of the fields affects the result.
    int h = 1;
    h *= 1000003;
    h ^= game_id.hashCode();
    h *= 1000003;
    h ^= challenge_score_order.hashCode();
    h *= 1000003;
    h ^= challenge_score;
    h *= 1000003;
    h ^= challenge_score_unit.hashCode();
    return h;
  }

}
