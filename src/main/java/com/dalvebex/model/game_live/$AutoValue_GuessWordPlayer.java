/*
 * Holds an int order and a long uid as an immutable value with field-by-field equals and hashCode.
 * Both fields are primitives, so neither needs a null check, and equals compares them with ==
 * against any GuessWordPlayer through its accessors.
 */
package com.dalvebex.model.game_live;

 abstract class $AutoValue_GuessWordPlayer extends GuessWordPlayer {

  private final int order;

  private final long uid;

  $AutoValue_GuessWordPlayer(
      int order,
      long uid) {
    this.order = order;
    this.uid = uid;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public String toString() {
    return "GuessWordPlayer{"
        + "order=" + order + ", "
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GuessWordPlayer) {
      GuessWordPlayer that = (GuessWordPlayer) o;
      return (this.order == that.order())
           && (this.uid == that.uid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= order;
    h *= 1000003;
    // The long is folded by XORing its high half into its low half, and the compound ^= narrows
    // the result to int, keeping the low 32 bits; for uid 0x100000002 this XORs in 3.
    h ^= (uid >>> 32) ^ uid;
    return h;
  }

}
