/*
 * Immutable value of an optional GameInfo and an int win_count, with equality and hash that
 * tolerate a null game_info.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.GameInfo;

abstract class $AutoValue_LatestNotice_LatestGame extends LatestNotice.LatestGame {

  private final GameInfo game_info;
  private final int win_count;

  $AutoValue_LatestNotice_LatestGame(
      @Nullable GameInfo game_info,
      int win_count) {
    this.game_info = game_info;
    this.win_count = win_count;
  }

  @Override
  @Nullable
  public GameInfo game_info() {
    return game_info;
  }

  @Override
  public int win_count() {
    return win_count;
  }

  @Override
  public String toString() {
    // The text form is headed with the nested type's simple name, LatestGame, not LatestNotice.
    return "LatestGame{"
        + "game_info=" + game_info
        + ", win_count=" + win_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatestNotice.LatestGame) {
      LatestNotice.LatestGame that = (LatestNotice.LatestGame) o;
      // game_info is matched null-safely, then win_count numerically; equality holds against any
      // LatestNotice.LatestGame, whatever its concrete class.
      return ((this.game_info == null) ? (that.game_info() == null) : this.game_info.equals(that.game_info()))
           && (this.win_count == that.win_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null game_info adds 0, so in that case only win_count varies the hash.
    h ^= (game_info == null) ? 0 : this.game_info.hashCode();
    h *= 1000003;
    h ^= this.win_count;
    return h;
  }

}
