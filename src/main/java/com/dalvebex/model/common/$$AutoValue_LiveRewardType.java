/*
 * Pairs two nullable LiveRewardInfo values, one for game and one for voice_party, into one
 * immutable value. Its equality, hashing and string form delegate to LiveRewardInfo's own methods.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_LiveRewardType extends LiveRewardType {

  private final LiveRewardInfo game;

  private final LiveRewardInfo voice_party;

  $$AutoValue_LiveRewardType(
      @Nullable LiveRewardInfo game,
      @Nullable LiveRewardInfo voice_party) {
    this.game = game;
    this.voice_party = voice_party;
  }

  @Nullable
  @Override
  public LiveRewardInfo game() {
    return game;
  }

  @Nullable
  @Override
  public LiveRewardInfo voice_party() {
    return voice_party;
  }

  @Override
  public String toString() {
    return "LiveRewardType{"
        + "game=" + game + ", "
        + "voice_party=" + voice_party
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveRewardType) {
      LiveRewardType that = (LiveRewardType) o;
      // Either side may be null; a null game matches only a null game, and the same holds for
      // voice_party.
      return ((this.game == null) ? (that.game() == null) : this.game.equals(that.game()))
          && ((this.voice_party == null) ? (that.voice_party() == null) : this.voice_party.equals(that.voice_party()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both values null, h goes 1 → 1000003 → 1000003 × 1000003, which wraps to -721379959, so
    // that is the hash of a LiveRewardType with nothing set.
    int h = 1;
    h *= 1000003;
    h ^= (game == null) ? 0 : this.game.hashCode();
    h *= 1000003;
    h ^= (voice_party == null) ? 0 : this.voice_party.hashCode();
    return h;
  }

}
