/*
 * Wraps one optional SenderInfo as a value object whose equality and hash depend only on that
 * field, with null treated as a valid value equal to another null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

@SuppressWarnings({"all", "unused"})
abstract class $$AutoValue_ReceiveOpponentData extends ReceiveOpponentData {

  @Nullable
  private final SenderInfo opponent_user_info;

  $$AutoValue_ReceiveOpponentData(
      @Nullable SenderInfo opponent_user_info) {
    this.opponent_user_info = opponent_user_info;
  }

  @Nullable
  @Override
  public SenderInfo opponent_user_info() {
    return opponent_user_info;
  }

  @Override
  public String toString() {
    return "ReceiveOpponentData{"
        + "opponent_user_info=" + opponent_user_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiveOpponentData) {
      ReceiveOpponentData that = (ReceiveOpponentData) o;
      // Two instances both holding a null opponent_user_info are equal; otherwise the comparison
      // delegates to SenderInfo.equals.
      return ((this.opponent_user_info == null) ? (that.opponent_user_info() == null) : this.opponent_user_info.equals(that.opponent_user_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, so an instance with no opponent hashes to 1000003.
    h ^= (opponent_user_info == null) ? 0 : opponent_user_info.hashCode();
    return h;
  }

}
