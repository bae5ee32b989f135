/*
 * Immutable pair of an int count and a required list of strings, with value-based equals, hashCode
 * and toString. Both fields are final and are set once in the constructor.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_VoteResult extends VoteResult {

  private final int same_voter_count;

  private final List<String> same_voter;

  $AutoValue_VoteResult(
      int same_voter_count,
      List<String> same_voter) {
    this.same_voter_count = same_voter_count;
    // Only the list is required; a null fails here. The count is stored as given, and nothing in
    // this class ties it to the size of same_voter.
    if (same_voter == null) {
      throw new NullPointerException("Null same_voter");
    }
    this.same_voter = same_voter;
  }

  @Override
  public int same_voter_count() {
    return same_voter_count;
  }

  @Override
  public List<String> same_voter() {
    return same_voter;
  }

  @Override
  public String toString() {
    return "VoteResult{"
         + "same_voter_count=" + same_voter_count + ", "
         + "same_voter=" + same_voter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoteResult) {
      VoteResult that = (VoteResult) o;
      // Accepts any VoteResult; the count is compared with == and the list is compared by element
      // order.
      return (this.same_voter_count == that.same_voter_count())
           && (this.same_voter.equals(that.same_voter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in the count, then repeats the step with the list's hash.
    int h = 1;
    h *= 1000003;
    h ^= same_voter_count;
    h *= 1000003;
    h ^= same_voter.hashCode();
    return h;
  }

}
