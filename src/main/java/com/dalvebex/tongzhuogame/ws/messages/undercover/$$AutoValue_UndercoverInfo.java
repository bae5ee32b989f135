/*
 * Holds one player's immutable state in nine final fields, set once in the constructor and exposed
 * through plain accessors. equals, hashCode and toString are all based on those values. user and
 * word are required and rejected with NullPointerException when null. The three Boolean flags and
 * vote_orders may be null, and equality and hashing treat two nulls as matching. Subclasses add
 * JSON and Parcel conversion on top of these fields without adding state.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.util.List;

abstract class $$AutoValue_UndercoverInfo extends UndercoverInfo {

  private final SenderInfo user;
  private final int order;
  private final int role;
  private final String word;
  private final Boolean speaking;
  private final Boolean can_vote;
  private final Boolean can_be_voted;
  private final boolean out;
  private final List<Integer> vote_orders;

  $$AutoValue_UndercoverInfo(
      SenderInfo user,
      int order,
      int role,
      String word,
      @Nullable Boolean speaking,
      @Nullable Boolean can_vote,
      @Nullable Boolean can_be_voted,
      boolean out,
      @Nullable List<Integer> vote_orders) {
    // The null checks run first, so every built instance has a non-null user and word. This is
    // what lets equals, hashCode and toString call methods on them without guards.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.order = order;
    this.role = role;
    if (word == null) {
      throw new NullPointerException("Null word");
    }
    this.word = word;
    this.speaking = speaking;
    this.can_vote = can_vote;
    this.can_be_voted = can_be_voted;
    this.out = out;
    this.vote_orders = vote_orders;
  }

  @Override
  public SenderInfo user() {
    return user;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public int role() {
    return role;
  }

  @Override
  public String word() {
    return word;
  }

  @Nullable
  @Override
  public Boolean speaking() {
    return speaking;
  }

  @Nullable
  @Override
  public Boolean can_vote() {
    return can_vote;
  }

  @Nullable
  @Override
  public Boolean can_be_voted() {
    return can_be_voted;
  }

  @Override
  public boolean out() {
    return out;
  }

  @Nullable
  @Override
  public List<Integer> vote_orders() {
    return vote_orders;
  }

  @Override
  public String toString() {
    return "UndercoverInfo{"
        + "user=" + user + ", "
        + "order=" + order + ", "
        + "role=" + role + ", "
        + "word=" + word + ", "
        + "speaking=" + speaking + ", "
        + "can_vote=" + can_vote + ", "
        + "can_be_voted=" + can_be_voted + ", "
        + "out=" + out + ", "
        + "vote_orders=" + vote_orders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UndercoverInfo) {
      UndercoverInfo that = (UndercoverInfo) o;
      // Compares against any UndercoverInfo through its accessors, not only against this class, so
      // another implementation holding the same values counts as equal. Primitives are compared
      // with ==. The nullable fields match when both sides are null.
      return (this.user.equals(that.user()))
           && (this.order == that.order())
           && (this.role == that.role())
           && (this.word.equals(that.word()))
           && ((this.speaking == null) ? (that.speaking() == null) : this.speaking.equals(that.speaking()))
           && ((this.can_vote == null) ? (that.can_vote() == null) : this.can_vote.equals(that.can_vote()))
           && ((this.can_be_voted == null) ? (that.can_be_voted() == null) : this.can_be_voted.equals(that.can_be_voted()))
           && (this.out == that.out())
           && ((this.vote_orders == null) ? (that.vote_orders() == null) : this.vote_orders.equals(that.vote_orders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and XOR-ing in that field's hash, and int
    // overflow simply wraps. Null fields contribute 0, and out contributes 1231 or 1237, the same
    // values Boolean.hashCode uses. Any field added here must also be compared in equals, so that
    // equal objects keep equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= order;
    h *= 1000003;
    h ^= role;
    h *= 1000003;
    h ^= word.hashCode();
    h *= 1000003;
    h ^= (speaking == null) ? 0 : speaking.hashCode();
    h *= 1000003;
    h ^= (can_vote == null) ? 0 : can_vote.hashCode();
    h *= 1000003;
    h ^= (can_be_voted == null) ? 0 : can_be_voted.hashCode();
    h *= 1000003;
    h ^= out ? 1231 : 1237;
    h *= 1000003;
    h ^= (vote_orders == null) ? 0 : vote_orders.hashCode();
    return h;
  }

}
