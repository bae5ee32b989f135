/*
 * Immutable record of an online user's id, a list of user ids and an optional meet_rank_score,
 * compared and hashed by value. online_uid and user_list are required, while meet_rank_score may
 * be null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_StreetOnlineData extends StreetOnlineData {
  private final Long online_uid;
  private final List<Long> user_list;
  private final Long meet_rank_score;

  $AutoValue_StreetOnlineData(
      Long online_uid,
      List<Long> user_list,
      @Nullable Long meet_rank_score) {
    // The null checks run in parameter order, so a call with both required values null reports
    // online_uid first.
    if (online_uid == null) {
      throw new NullPointerException("Null online_uid");
    }
    this.online_uid = online_uid;
    if (user_list == null) {
      throw new NullPointerException("Null user_list");
    }
    this.user_list = user_list;
    this.meet_rank_score = meet_rank_score;
  }

  @Override
  public Long online_uid() {
    return online_uid;
  }

  @Override
  public List<Long> user_list() {
    return user_list;
  }

  @Nullable
  @Override
  public Long meet_rank_score() {
    return meet_rank_score;
  }

  @Override
  public String toString() {
    return "StreetOnlineData{"
        + "online_uid=" + online_uid + ", "
        + "user_list=" + user_list + ", "
        + "meet_rank_score=" + meet_rank_score
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreetOnlineData) {
      StreetOnlineData that = (StreetOnlineData) o;
      // online_uid and user_list are dereferenced directly because the constructor guarantees
      // them; only meet_rank_score needs the null-aware comparison.
      return (this.online_uid.equals(that.online_uid()))
           && (this.user_list.equals(that.user_list()))
           && ((this.meet_rank_score == null) ? (that.meet_rank_score() == null) : this.meet_rank_score.equals(that.meet_rank_score()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= online_uid.hashCode();
    h *= 1000003;
    h ^= user_list.hashCode();
    h *= 1000003;
    // A null score hashes to 0, the same contribution as a score of 0L, whose Long hash is also 0;
    // equals still tells the two apart.
    h ^= (meet_rank_score == null) ? 0 : this.meet_rank_score.hashCode();
    return h;
  }

}
