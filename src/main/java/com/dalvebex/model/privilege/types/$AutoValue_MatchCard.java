/*
 * Immutable MatchCard value made of a non-null card_id string and two ints, count and coins;
 * equals, hashCode and toString use all three.
 */
package com.dalvebex.model.privilege.types;

abstract class $AutoValue_MatchCard extends MatchCard {

  private final String card_id;

  private final int count;

  private final int coins;

  $AutoValue_MatchCard(
      String card_id,
      int count,
      int coins) {
    // card_id is the only reference field, so it is rejected here; equals and hashCode then call
    // methods on it without null checks.
    if (card_id == null) {
      throw new NullPointerException("Null card_id");
    }
    this.card_id = card_id;
    this.count = count;
    this.coins = coins;
  }

  @Override
  public String card_id() {
    return card_id;
  }

  @Override
  public int coins() {
    return coins;
  }

  @Override
  public int count() {
    return count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchCard) {
      MatchCard that = (MatchCard) o;
      return (this.card_id.equals(that.card_id()))
           && (this.count == that.count())
           && (this.coins == that.coins());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= card_id.hashCode();
    h *= 1000003;
    h ^= count;
    h *= 1000003;
    h ^= coins;
    return h;
  }

  @Override
  public String toString() {
    return "MatchCard{"
         + "card_id=" + card_id + ", "
         + "count=" + count + ", "
         + "coins=" + coins
        + "}";
  }

}
