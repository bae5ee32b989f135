/*
 * Holds the outcome of one fight as an immutable value: a required result_type, an optional winner
 * uid, two int point changes, and an optional game level and text. The constructor rejects only a
 * null result_type. equals, hashCode and toString cover all six fields, and in equals a null
 * matches only null.
 */
package com.dalvebex.model.fights;

import android.support.annotation.Nullable;

import com.dalvebex.model.game.GameLevelInfo;

abstract class $AutoValue_FightResult extends FightResult {

  private final String result_type;
  private final Long result_winner_uid;
  /**
   * Plain ints with no range check, so zero and negative changes are stored as given.
   */
  private final int win_point_change;
  private final int opposite_win_point_change;
  private final GameLevelInfo game_level;
  private final String watch_video_remind;

  $AutoValue_FightResult(
      String result_type,
      @Nullable Long result_winner_uid,
      int win_point_change,
      int opposite_win_point_change,
      @Nullable GameLevelInfo game_level,
      @Nullable String watch_video_remind) {
    if (result_type == null) {
      throw new NullPointerException("Null result_type");
    }
    this.result_type = result_type;
    this.result_winner_uid = result_winner_uid;
    this.win_point_change = win_point_change;
    this.opposite_win_point_change = opposite_win_point_change;
    this.game_level = game_level;
    this.watch_video_remind = watch_video_remind;
  }

  @Override
  public String result_type() {
    return result_type;
  }

  @Override
  @Nullable
  public Long result_winner_uid() {
    return result_winner_uid;
  }

  @Override
  public int win_point_change() {
    return win_point_change;
  }

  @Override
  public int opposite_win_point_change() {
    return opposite_win_point_change;
  }

  @Override
  @Nullable
  public GameLevelInfo game_level() {
    return game_level;
  }

  @Override
  @Nullable
  public String watch_video_remind() {
    return watch_video_remind;
  }

  @Override
  public String toString() {
    return "FightResult{"
        + "result_type=" + result_type + ", "
        + "result_winner_uid=" + result_winner_uid + ", "
        + "win_point_change=" + win_point_change + ", "
        + "opposite_win_point_change=" + opposite_win_point_change + ", "
        + "game_level=" + game_level + ", "
        + "watch_video_remind=" + watch_video_remind
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FightResult) {
      FightResult that = (FightResult) o;
      // Compares through the FightResult accessors, so any FightResult with equal values matches.
      // game_level is compared with GameLevelInfo's own equals.
      return (this.result_type.equals(that.result_type()))
          && ((this.result_winner_uid == null) ? (that.result_winner_uid() == null) : this.result_winner_uid.equals(that.result_winner_uid()))
          && (this.win_point_change == that.win_point_change())
          && (this.opposite_win_point_change == that.opposite_win_point_change())
          && ((this.game_level == null) ? (that.game_level() == null) : this.game_level.equals(that.game_level()))
          && ((this.watch_video_remind == null) ? (that.watch_video_remind() == null) : this.watch_video_remind.equals(that.watch_video_remind()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= result_type.hashCode();
    h *= 1000003;
    h ^= (result_winner_uid == null) ? 0 : result_winner_uid.hashCode();
    h *= 1000003;
    // int fields are XORed in directly, with no folding as for longs. For example, a
    // win_point_change of -1 flips every bit of h.
    h ^= win_point_change;
    h *= 1000003;
    h ^= opposite_win_point_change;
    h *= 1000003;
    h ^= (game_level == null) ? 0 : game_level.hashCode();
    h *= 1000003;
    h ^= (watch_video_remind == null) ? 0 : watch_video_remind.hashCode();
    return h;
  }

}
