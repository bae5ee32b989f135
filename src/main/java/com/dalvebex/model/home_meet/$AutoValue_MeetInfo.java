/*
 * Stores the values of a MeetInfo: two optional URL strings, two long values and an optional
 * scene. No argument is checked, so any reference field may be null. Equality and hashing handle
 * each of those fields with null-safe branches, while the longs are compared by value and folded
 * to int.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

abstract class $AutoValue_MeetInfo extends MeetInfo {

  private final String game_url;
  private final String game_zip_url;
  private final long update_timestamp;
  private final long meet_rank_score;
  private final String scene;

  $AutoValue_MeetInfo(
      @Nullable String game_url,
      @Nullable String game_zip_url,
      long update_timestamp,
      long meet_rank_score,
      @Nullable String scene) {
    // The constructor only copies, so it accepts any mix of nulls and any long values, including
    // negatives.
    this.game_url = game_url;
    this.game_zip_url = game_zip_url;
    this.update_timestamp = update_timestamp;
    this.meet_rank_score = meet_rank_score;
    this.scene = scene;
  }

  @Nullable
  @Override
  public String game_url() {
    return game_url;
  }

  @Nullable
  @Override
  public String game_zip_url() {
    return game_zip_url;
  }

  @Override
  public long update_timestamp() {
    return update_timestamp;
  }

  @Override
  public long meet_rank_score() {
    return meet_rank_score;
  }

  @Nullable
  @Override
  public String scene() {
    return scene;
  }

  @Override
  public String toString() {
    return "MeetInfo{"
        + "game_url=" + game_url
        + ", game_zip_url=" + game_zip_url
        + ", update_timestamp=" + update_timestamp
        + ", meet_rank_score=" + meet_rank_score
        + ", scene=" + scene
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MeetInfo) {
      MeetInfo that = (MeetInfo) o;
      // Fields are compared in declaration order and the chain stops at the first mismatch; a null
      // string equals only another null.
      return (this.game_url == null ? that.game_url() == null : this.game_url.equals(that.game_url()))
          && (this.game_zip_url == null ? that.game_zip_url() == null : this.game_zip_url.equals(that.game_zip_url()))
          && (this.update_timestamp == that.update_timestamp())
          && (this.meet_rank_score == that.meet_rank_score())
          && (this.scene == null ? that.scene() == null : this.scene.equals(that.scene()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (game_url == null) ? 0 : this.game_url.hashCode();
    h *= 1000003;
    h ^= (game_zip_url == null) ? 0 : this.game_zip_url.hashCode();
    h *= 1000003;
    // Each long is reduced to an int by XOR-ing its upper and lower halves; a timestamp of 7 gives
    // 0 ^ 7 = 7, so small non-negative values hash as themselves.
    h ^= (int) ((update_timestamp >>> 32) ^ update_timestamp);
    h *= 1000003;
    h ^= (int) ((meet_rank_score >>> 32) ^ meet_rank_score);
    h *= 1000003;
    h ^= (scene == null) ? 0 : this.scene.hashCode();
    return h;
  }

}
