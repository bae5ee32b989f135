/*
 * Holds two user ids, an optional UserInfoModel for each, and a required game name and result
 * type, as an immutable value. The constructor checks only game_name and result_type for null.
 * equals, hashCode and toString cover all six fields in the same order.
 */
package com.dalvebex.model.fights;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.UserInfoModel;

abstract class $AutoValue_GameNoticeInfo extends GameNoticeInfo {

  private final long from_uid;
  private final UserInfoModel from_user;
  private final long with_uid;
  private final UserInfoModel with_user;
  private final String game_name;
  private final String result_type;

  $AutoValue_GameNoticeInfo(
      long from_uid,
      @Nullable UserInfoModel from_user,
      long with_uid,
      @Nullable UserInfoModel with_user,
      String game_name,
      String result_type) {
    // Nothing ties a uid to its UserInfoModel, so a uid can be stored while its user object is
    // null.
    this.from_uid = from_uid;
    this.from_user = from_user;
    this.with_uid = with_uid;
    this.with_user = with_user;
    if (game_name == null) {
      throw new NullPointerException("Null game_name");
    }
    this.game_name = game_name;
    if (result_type == null) {
      throw new NullPointerException("Null result_type");
    }
    this.result_type = result_type;
  }

  @Override
  public long from_uid() {
    return from_uid;
  }

  @Override
  @Nullable
  public UserInfoModel from_user() {
    return from_user;
  }

  @Override
  public long with_uid() {
    return with_uid;
  }

  @Override
  @Nullable
  public UserInfoModel with_user() {
    return with_user;
  }

  @Override
  public String game_name() {
    return game_name;
  }

  @Override
  public String result_type() {
    return result_type;
  }

  @Override
  public String toString() {
    return "GameNoticeInfo{"
        + "from_uid=" + from_uid + ", "
        + "from_user=" + from_user + ", "
        + "with_uid=" + with_uid + ", "
        + "with_user=" + with_user + ", "
        + "game_name=" + game_name + ", "
        + "result_type=" + result_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameNoticeInfo) {
      GameNoticeInfo that = (GameNoticeInfo) o;
      // The user objects compare with UserInfoModel.equals, so whether two instances match depends
      // on that class; a null user matches only a null user.
      return (this.from_uid == that.from_uid())
          && ((this.from_user == null) ? (that.from_user() == null) : this.from_user.equals(that.from_user()))
          && (this.with_uid == that.with_uid())
          && ((this.with_user == null) ? (that.with_user() == null) : this.with_user.equals(that.with_user()))
          && (this.game_name.equals(that.game_name()))
          && (this.result_type.equals(that.result_type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A long uid folds its high half into its low half by XOR. For example, uid 5 has a high half
    // of 0 and gives 0 ^ 5 = 5.
    h ^= (int) ((from_uid >>> 32) ^ from_uid);
    h *= 1000003;
    h ^= (from_user == null) ? 0 : from_user.hashCode();
    h *= 1000003;
    h ^= (int) ((with_uid >>> 32) ^ with_uid);
    h *= 1000003;
    h ^= (with_user == null) ? 0 : with_user.hashCode();
    h *= 1000003;
    h ^= game_name.hashCode();
    h *= 1000003;
    h ^= result_type.hashCode();
    return h;
  }

}
