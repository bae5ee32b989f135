/*
 * Immutable value type for IMExtraInfo carrying a long uid and two ZonedDateTime stamps. Only the
 * timestamps may be null, and the constructor stores all three without checks. equals treats two
 * null timestamps as equal, and hashCode hashes a null one as 0.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_IMExtraInfo extends IMExtraInfo {

  private final long uid;
  private final ZonedDateTime feed_created_at;
  private final ZonedDateTime game_show_at;

  $$AutoValue_IMExtraInfo(
      long uid,
      @Nullable ZonedDateTime feed_created_at,
      @Nullable ZonedDateTime game_show_at) {
    this.uid = uid;
    this.feed_created_at = feed_created_at;
    this.game_show_at = game_show_at;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Nullable
  @Override
  public ZonedDateTime feed_created_at() {
    return feed_created_at;
  }

  @Nullable
  @Override
  public ZonedDateTime game_show_at() {
    return game_show_at;
  }

  @Override
  public String toString() {
    return "IMExtraInfo{"
        + "uid=" + uid + ", "
        + "feed_created_at=" + feed_created_at + ", "
        + "game_show_at=" + game_show_at
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IMExtraInfo) {
      IMExtraInfo that = (IMExtraInfo) o;
      return (this.uid == that.uid())
          && ((this.feed_created_at == null) ? (that.feed_created_at() == null) : this.feed_created_at.equals(that.feed_created_at()))
          && ((this.game_show_at == null) ? (that.game_show_at() == null) : this.game_show_at.equals(that.game_show_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The uid is folded to an int by XORing its upper 32 bits into the lower 32, and the compound
    // ^= narrows the long result back to int. For example, uid 4294967296 (1L << 32) folds to 1,
    // the same contribution as uid 1.
    h ^= (this.uid >>> 32) ^ this.uid;
    h *= 1000003;
    h ^= (feed_created_at == null) ? 0 : this.feed_created_at.hashCode();
    h *= 1000003;
    h ^= (game_show_at == null) ? 0 : this.game_show_at.hashCode();
    return h;
  }

}
