/*
 * Holds one game-room record: string identifiers, a numeric id, a status, a display name, an icon
 * URL and a list of room users. The constructor sets each value once into final fields, and
 * accessor overrides read them back. Every field except the long may be null, and equals, hashCode
 * and toString each handle null the same way.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_IMDoudizhuInfo extends IMDoudizhuInfo {

  private final String group_fight_msg_id;

  private final String game_room_id;

  private final long doudizhu_id;

  private final String game_status;

  private final String game_id;

  private final String game_name;

  private final String game_icon_url;

  private final List<IMDoudizhuUser> room_users_info;

  /**
   * Stores every argument as given, with no null checks or copying. The list held is therefore the
   * caller's own list object, so later changes the caller makes to it show through
   * room_users_info() and can change the results of equals and hashCode.
   */
  $$AutoValue_IMDoudizhuInfo(
      @Nullable String group_fight_msg_id,
      @Nullable String game_room_id,
      long doudizhu_id,
      @Nullable String game_status,
      @Nullable String game_id,
      @Nullable String game_name,
      @Nullable String game_icon_url,
      @Nullable List<IMDoudizhuUser> room_users_info) {
    this.group_fight_msg_id = group_fight_msg_id;
    this.game_room_id = game_room_id;
    this.doudizhu_id = doudizhu_id;
    this.game_status = game_status;
    this.game_id = game_id;
    this.game_name = game_name;
    this.game_icon_url = game_icon_url;
    this.room_users_info = room_users_info;
  }

  @Nullable
  @Override
  public String group_fight_msg_id() {
    return group_fight_msg_id;
  }

  @Nullable
  @Override
  public String game_room_id() {
    return game_room_id;
  }

  @Override
  public long doudizhu_id() {
    return doudizhu_id;
  }

  @Nullable
  @Override
  public String game_status() {
    return game_status;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public String game_name() {
    return game_name;
  }

  @Nullable
  @Override
  public String game_icon_url() {
    return game_icon_url;
  }

  @Nullable
  @Override
  public List<IMDoudizhuUser> room_users_info() {
    return room_users_info;
  }

  @Override
  public String toString() {
    // A null field prints as the text null, and the list prints through its own toString.
    return "IMDoudizhuInfo{"
        + "group_fight_msg_id=" + group_fight_msg_id + ", "
        + "game_room_id=" + game_room_id + ", "
        + "doudizhu_id=" + doudizhu_id + ", "
        + "game_status=" + game_status + ", "
        + "game_id=" + game_id + ", "
        + "game_name=" + game_name + ", "
        + "game_icon_url=" + game_icon_url + ", "
        + "room_users_info=" + room_users_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IMDoudizhuInfo, not only this class, and reads the other object through its
    // accessors. Another implementation holding equal values therefore compares equal.
    if (o instanceof IMDoudizhuInfo) {
      IMDoudizhuInfo that = (IMDoudizhuInfo) o;
      // A nullable field matches only when both sides are null or equals agrees. The list compares
      // under the List contract, element by element in order, which relies on
      // IMDoudizhuUser.equals.
      return ((this.group_fight_msg_id == null) ? (that.group_fight_msg_id() == null) : this.group_fight_msg_id.equals(that.group_fight_msg_id()))
           && ((this.game_room_id == null) ? (that.game_room_id() == null) : this.game_room_id.equals(that.game_room_id()))
           && (this.doudizhu_id == that.doudizhu_id())
           && ((this.game_status == null) ? (that.game_status() == null) : this.game_status.equals(that.game_status()))
           && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
           && ((this.game_icon_url == null) ? (that.game_icon_url() == null) : this.game_icon_url.equals(that.game_icon_url()))
           && ((this.room_users_info == null) ? (that.room_users_info() == null) : this.room_users_info.equals(that.room_users_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order that equals checks them: multiply by 1000003, then XOR in
    // the field's hash, with null counting as 0. Objects that are equal therefore get the same
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (group_fight_msg_id == null) ? 0 : this.group_fight_msg_id.hashCode();
    h *= 1000003;
    h ^= (game_room_id == null) ? 0 : this.game_room_id.hashCode();
    h *= 1000003;
    // The >>> operator binds tighter than ^, so the high 32 bits are XORed with the whole value,
    // and the compound assignment keeps only the low 32 bits. For doudizhu_id = 4294967296 (1 <<
    // 32), this gives 1 ^ 4294967296 = 4294967297, whose low half is 1.
    h ^= this.doudizhu_id >>> 32 ^ this.doudizhu_id;
    h *= 1000003;
    h ^= (game_status == null) ? 0 : this.game_status.hashCode();
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    h ^= (game_name == null) ? 0 : this.game_name.hashCode();
    h *= 1000003;
    h ^= (game_icon_url == null) ? 0 : this.game_icon_url.hashCode();
    h *= 1000003;
    h ^= (room_users_info == null) ? 0 : this.room_users_info.hashCode();
    return h;
  }

}
