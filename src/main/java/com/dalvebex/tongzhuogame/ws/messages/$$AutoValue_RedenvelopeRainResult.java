/*
 * Keeps two int counts, redenvelope_count and bind_coins, as an immutable value whose equality and
 * hash depend on both fields in that order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_RedenvelopeRainResult extends RedenvelopeRainResult {

  private final int redenvelope_count;

  private final int bind_coins;

  $$AutoValue_RedenvelopeRainResult(
      int redenvelope_count,
      int bind_coins) {
    this.redenvelope_count = redenvelope_count;
    this.bind_coins = bind_coins;
  }

  @Override
  public int redenvelope_count() {
    return redenvelope_count;
  }

  @Override
  public int bind_coins() {
    return bind_coins;
  }

  @Override
  public String toString() {
    return "RedenvelopeRainResult{"
        + "redenvelope_count=" + redenvelope_count
        + ", "
        + "bind_coins=" + bind_coins
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedenvelopeRainResult) {
      RedenvelopeRainResult that = (RedenvelopeRainResult) o;
      // Compares through the accessors, so any RedenvelopeRainResult with the same two counts is
      // equal to this one.
      return (this.redenvelope_count == that.redenvelope_count())
          && (this.bind_coins == that.bind_coins());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying before each XOR keeps the order significant; counts 2 and 3
    // hash differently from counts 3 and 2.
    int h = 1;
    h *= 1000003;
    h ^= redenvelope_count;
    h *= 1000003;
    h ^= bind_coins;
    return h;
  }

}
