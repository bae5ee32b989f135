/*
 * Holds one player's round summary: the snatch count, total score, PartyUserInfo, and like and
 * unlike counts, with field-wise equals, hashCode and toString. user is the only object field, and
 * the constructor refuses null for it, so equals and hashCode can dereference it without checks.
 * The int fields accept any value, negatives included.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.dalvebex.model.game_live.PartyUserInfo;

abstract class $AutoValue_PartySongRoundResult extends PartySongRoundResult {

  private final int snatch_times;
  private final int total_score;
  private final PartyUserInfo user;
  private final int like_count;
  private final int unlike_count;

  $AutoValue_PartySongRoundResult(
      int snatch_times,
      int total_score,
      PartyUserInfo user,
      int like_count,
      int unlike_count) {
    this.snatch_times = snatch_times;
    this.total_score = total_score;
    // Throwing here means no instance with a null user can exist.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.like_count = like_count;
    this.unlike_count = unlike_count;
  }

  @Override
  public int snatch_times() {
    return snatch_times;
  }

  @Override
  public int total_score() {
    return total_score;
  }

  @Override
  public PartyUserInfo user() {
    return user;
  }

  @Override
  public int like_count() {
    return like_count;
  }

  @Override
  public int unlike_count() {
    return unlike_count;
  }

  @Override
  public String toString() {
    return "PartySongRoundResult{"
         + "snatch_times=" + snatch_times + ", "
         + "total_score=" + total_score + ", "
         + "user=" + user + ", "
         + "like_count=" + like_count + ", "
         + "unlike_count=" + unlike_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartySongRoundResult) {
      PartySongRoundResult that = (PartySongRoundResult) o;
      // user is compared with PartyUserInfo.equals, so two results with the same numbers still
      // differ when their users are not equal.
      return (this.snatch_times == that.snatch_times())
           && (this.total_score == that.total_score())
           && (this.user.equals(that.user()))
           && (this.like_count == that.like_count())
           && (this.unlike_count == that.unlike_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-and-XOR steps run, one per field in declaration order. Changing that order
    // changes every hash but not equality.
    int h = 1;
    h *= 1000003;
    h ^= this.snatch_times;
    h *= 1000003;
    h ^= this.total_score;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    h ^= this.like_count;
    h *= 1000003;
    h ^= this.unlike_count;
    return h;
  }

}
