/*
 * Holds four required strings behind the MuyuCardInfo accessors and gives the type value
 * semantics. The constructor rejects nulls, and equals, hashCode and toString are each built from
 * the four fields in declaration order.
 */
package com.dalvebex.model.home_meet;

abstract class $$AutoValue_MuyuCardInfo extends MuyuCardInfo {

  private final String day_words;
  private final String color;
  private final String lucky_game;
  private final String nobleman;

  $$AutoValue_MuyuCardInfo(
      String day_words,
      String color,
      String lucky_game,
      String nobleman) {
    // Each check runs before its field is assigned, so when several arguments are null, the first
    // one in parameter order names the NullPointerException.
    if (day_words == null) {
      throw new NullPointerException("Null day_words");
    }
    this.day_words = day_words;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (lucky_game == null) {
      throw new NullPointerException("Null lucky_game");
    }
    this.lucky_game = lucky_game;
    if (nobleman == null) {
      throw new NullPointerException("Null nobleman");
    }
    this.nobleman = nobleman;
  }

  @Override
  public String day_words() {
    return day_words;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public String lucky_game() {
    return lucky_game;
  }

  @Override
  public String nobleman() {
    return nobleman;
  }

  @Override
  public String toString() {
    return "MuyuCardInfo{"
        + "day_words=" + day_words
        + ", color=" + color
        + ", lucky_game=" + lucky_game
        + ", nobleman=" + nobleman
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the base type and reads the other side through its accessors, so any
    // MuyuCardInfo implementation with equal strings compares equal.
    if (o instanceof MuyuCardInfo) {
      MuyuCardInfo that = (MuyuCardInfo) o;
      return (this.day_words.equals(that.day_words()))
           && (this.color.equals(that.color()))
           && (this.lucky_game.equals(that.lucky_game()))
           && (this.nobleman.equals(that.nobleman()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so the same
    // strings in different fields usually give a different result.
    int h = 1;
    h *= 1000003;
    h ^= this.day_words.hashCode();
    h *= 1000003;
    h ^= this.color.hashCode();
    h *= 1000003;
    h ^= this.lucky_game.hashCode();
    h *= 1000003;
    h ^= this.nobleman.hashCode();
    return h;
  }

}
