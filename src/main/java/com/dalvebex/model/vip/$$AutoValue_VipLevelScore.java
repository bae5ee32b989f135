/*
 * Holds an immutable level name with its score, rejecting a null name so equality and hashing can
 * use it without guards.
 */
package com.dalvebex.model.vip;

@SuppressWarnings("all")
abstract class $$AutoValue_VipLevelScore extends VipLevelScore {

  private final String level;

  private final int score;

  $$AutoValue_VipLevelScore(
      String level,
      int score) {
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    this.score = score;
  }

  @Override
  public String level() {
    return level;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public String toString() {
    return "VipLevelScore{"
        + "level=" + level + ", "
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VipLevelScore) {
      VipLevelScore that = (VipLevelScore) o;
      return (this.level.equals(that.level()))
          && (this.score == that.score());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Mixed as h = (h * 1000003) ^ value, first with the name's String hash and then the raw
    // score, so objects equal by equals always hash alike.
    h ^= level.hashCode();
    h *= 1000003;
    h ^= score;
    return h;
  }

}
