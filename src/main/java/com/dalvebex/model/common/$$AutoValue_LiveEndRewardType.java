/*
 * Holds two optional reward results, one typed LiveRewardInfo under game and one
 * LiveEndRewardResult under voice_party. Either, both or neither may be present, and equality and
 * hashing delegate to whichever are set.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $$AutoValue_LiveEndRewardType extends LiveEndRewardType {

  private final LiveRewardInfo game;

  private final LiveEndRewardResult voice_party;

  $$AutoValue_LiveEndRewardType(
      @Nullable LiveRewardInfo game,
      @Nullable LiveEndRewardResult voice_party) {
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
  public LiveEndRewardResult voice_party() {
    return voice_party;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LiveEndRewardType) {
      LiveEndRewardType that = (LiveEndRewardType) o;
      // A null slot matches only a null slot, and a set slot uses the nested equals. So an object
      // with only game set never equals one with only voice_party set.
      return ((this.game == null) ? (that.game() == null) : this.game.equals(that.game()))
           && ((this.voice_party == null) ? (that.voice_party() == null) : this.voice_party.equals(that.voice_party()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null slot adds 0, so two instances that are both empty hash the same as any other all-null
    // LiveEndRewardType.
    h ^= (game == null) ? 0 : this.game.hashCode();
    h *= 1000003;
    h ^= (voice_party == null) ? 0 : this.voice_party.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LiveEndRewardType{"
         + "game=" + game + ", "
         + "voice_party=" + voice_party
        + "}";
  }

}
