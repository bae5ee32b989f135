/*
 * Immutable pair of an optional FeedInfo and an optional LatestGame, with equality and hash that
 * treat either missing part as null.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.feed.FeedInfo;

abstract class $AutoValue_LatestNotice extends LatestNotice {

  private final FeedInfo latest_feed;
  private final LatestGame latest_game;

  $AutoValue_LatestNotice(
      @Nullable FeedInfo latest_feed,
      @Nullable LatestGame latest_game) {
    this.latest_feed = latest_feed;
    this.latest_game = latest_game;
  }

  @Override
  @Nullable
  public FeedInfo latest_feed() {
    return latest_feed;
  }

  @Override
  @Nullable
  public LatestGame latest_game() {
    return latest_game;
  }

  @Override
  public String toString() {
    return "LatestNotice{"
        + "latest_feed=" + latest_feed
        + ", latest_game=" + latest_game
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatestNotice) {
      LatestNotice that = (LatestNotice) o;
      // Each part is compared through its own equals only when this side is non-null; both null
      // counts as a match.
      return ((this.latest_feed == null) ? (that.latest_feed() == null) : this.latest_feed.equals(that.latest_feed()))
           && ((this.latest_game == null) ? (that.latest_game() == null) : this.latest_game.equals(that.latest_game()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A missing part adds 0, so a notice with neither part hashes to 1000003 * 1000003 with int
    // overflow, which is -721379959.
    h ^= (latest_feed == null) ? 0 : this.latest_feed.hashCode();
    h *= 1000003;
    h ^= (latest_game == null) ? 0 : this.latest_game.hashCode();
    return h;
  }

}
