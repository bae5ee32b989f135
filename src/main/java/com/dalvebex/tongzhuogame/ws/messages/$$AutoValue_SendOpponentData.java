/*
 * Wraps an optional boxed Long opponent_uid as a value object; a null opponent_uid is allowed and
 * equals only another null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_SendOpponentData extends SendOpponentData {

  @Nullable
  private final Long opponent_uid;

  $$AutoValue_SendOpponentData(
      @Nullable Long opponent_uid) {
    this.opponent_uid = opponent_uid;
  }

  @Nullable
  @Override
  public Long opponent_uid() {
    return opponent_uid;
  }

  @Override
  public String toString() {
    return "SendOpponentData{"
        + "opponent_uid=" + opponent_uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendOpponentData) {
      SendOpponentData that = (SendOpponentData) o;
      // Uses Long.equals rather than ==, so two separate Long objects holding the same number
      // compare equal.
      return ((this.opponent_uid == null) ? (that.opponent_uid() == null) : this.opponent_uid.equals(that.opponent_uid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null opponent_uid contributes 0, the same as an opponent_uid of 0, so those two hash alike
    // but stay unequal.
    h ^= (opponent_uid == null) ? 0 : opponent_uid.hashCode();
    return h;
  }

}
