/*
 * Immutable MatchRandomLeftCount value holding two int counters, left_count and filter_left_count,
 * and two MatchCard values, matching_card and filter_card. The constructor rejects a null for
 * either card. That lets equals and hashCode delegate to MatchCard's own equals and hashCode
 * without null checks. toString embeds each card's own text form.
 */
package com.dalvebex.model.privilege.types;

abstract class $AutoValue_MatchRandomLeftCount extends MatchRandomLeftCount {

  private final int left_count;

  private final int filter_left_count;

  private final MatchCard matching_card;

  private final MatchCard filter_card;

  $AutoValue_MatchRandomLeftCount(
      int left_count,
      int filter_left_count,
      MatchCard matching_card,
      MatchCard filter_card) {
    this.left_count = left_count;
    this.filter_left_count = filter_left_count;
    // Nulls are checked after the ints are stored but before either card is stored, so a failed
    // construction throws a NullPointerException naming the first missing card.
    if (matching_card == null) {
      throw new NullPointerException("Null matching_card");
    }
    this.matching_card = matching_card;
    if (filter_card == null) {
      throw new NullPointerException("Null filter_card");
    }
    this.filter_card = filter_card;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchRandomLeftCount) {
      MatchRandomLeftCount that = (MatchRandomLeftCount) o;
      return (this.left_count == that.left_count())
           && (this.filter_left_count == that.filter_left_count())
           && (this.matching_card.equals(that.matching_card()))
           && (this.filter_card.equals(that.filter_card()));
    }
    return false;
  }

  @Override
  public MatchCard filter_card() {
    return filter_card;
  }

  @Override
  public int filter_left_count() {
    return filter_left_count;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order, with a multiply by 1000003 before each XOR, so the
    // hash depends on which card sits in which slot, not just on the pair of cards.
    int h = 1;
    h *= 1000003;
    h ^= left_count;
    h *= 1000003;
    h ^= filter_left_count;
    h *= 1000003;
    h ^= matching_card.hashCode();
    h *= 1000003;
    h ^= filter_card.hashCode();
    return h;
  }

  @Override
  public int left_count() {
    return left_count;
  }

  @Override
  public MatchCard matching_card() {
    return matching_card;
  }

  @Override
  public String toString() {
    return "MatchRandomLeftCount{"
         + "left_count=" + left_count + ", "
         + "filter_left_count=" + filter_left_count + ", "
         + "matching_card=" + matching_card + ", "
         + "filter_card=" + filter_card
        + "}";
  }

}
