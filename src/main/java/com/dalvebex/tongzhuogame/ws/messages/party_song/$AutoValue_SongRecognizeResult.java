/*
 * Holds a song-recognition outcome made of a score, a slogan and a PartyUserInfo, with value
 * equality, hashing and toString. The constructor requires both slogan and user to be non-null.
 */
package com.dalvebex.tongzhuogame.ws.messages.party_song;

import com.dalvebex.model.game_live.PartyUserInfo;

abstract class $AutoValue_SongRecognizeResult extends SongRecognizeResult {

  private final int score;
  private final String slogan;
  private final PartyUserInfo user;

  $AutoValue_SongRecognizeResult(
      int score,
      String slogan,
      PartyUserInfo user) {
    this.score = score;
    // slogan is checked before user, so when both are null the exception message reports slogan.
    if (slogan == null) {
      throw new NullPointerException("Null slogan");
    }
    this.slogan = slogan;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public int score() {
    return score;
  }

  @Override
  public String slogan() {
    return slogan;
  }

  @Override
  public PartyUserInfo user() {
    return user;
  }

  @Override
  public String toString() {
    return "SongRecognizeResult{"
         + "score=" + score + ", "
         + "slogan=" + slogan + ", "
         + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SongRecognizeResult) {
      SongRecognizeResult that = (SongRecognizeResult) o;
      // score is compared first, and slogan and user are compared only while the earlier checks
      // hold, through short-circuit &&.
      return (this.score == that.score())
           && (this.slogan.equals(that.slogan()))
           && (this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes score, slogan and user in that order, each step multiplying by 1000003 and then
    // XORing.
    int h = 1;
    h *= 1000003;
    h ^= this.score;
    h *= 1000003;
    h ^= this.slogan.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    return h;
  }

}
