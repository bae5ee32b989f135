/*
 * Immutable value type for CharmInfo wrapping a single long score; equals, hashCode and toString
 * use only that score.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_CharmInfo extends CharmInfo {

  private final long score;

  $$AutoValue_CharmInfo(
      long score) {
    this.score = score;
  }

  @Override
  public long score() {
    return score;
  }

  @Override
  public String toString() {
    return "CharmInfo{"
        + "score=" + score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CharmInfo) {
      CharmInfo that = (CharmInfo) o;
      return (this.score == that.score());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded to 32 bits by XORing its high half into its low half; for score 5 the
    // result is 1000003 ^ 5 = 1000006.
    h ^= (this.score >>> 32) ^ this.score;
    return h;
  }

}
