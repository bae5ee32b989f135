/*
 * Holds an optional game_room_id and game_room_password and gives GameAmongSchool equality,
 * hashing and toString that tolerate null in both fields.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_GameAmongSchool extends GameAmongSchool {

  private final String game_room_id;
  private final String game_room_password;

  $$AutoValue_GameAmongSchool(
      @Nullable String game_room_id,
      @Nullable String game_room_password) {
    this.game_room_id = game_room_id;
    this.game_room_password = game_room_password;
  }

  @Nullable
  @Override
  public String game_room_id() {
    return game_room_id;
  }

  @Nullable
  @Override
  public String game_room_password() {
    return game_room_password;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameAmongSchool) {
      GameAmongSchool that = (GameAmongSchool) o;
      // Fields match pairwise when both are null or both are equal Strings. Reading the other side
      // through its accessors lets any GameAmongSchool implementation take part.
      return ((this.game_room_id == null) ? (that.game_room_id() == null) : this.game_room_id.equals(that.game_room_id()))
           && ((this.game_room_password == null) ? (that.game_room_password() == null) : this.game_room_password.equals(that.game_room_password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Null fields add 0. With both fields null, h is 1000003 times 1000003 with int overflow,
    // which gives -721379959.
    h ^= (game_room_id == null) ? 0 : this.game_room_id.hashCode();
    h *= 1000003;
    h ^= (game_room_password == null) ? 0 : this.game_room_password.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GameAmongSchool{"
         + "game_room_id=" + game_room_id + ", "
         + "game_room_password=" + game_room_password
        + "}";
  }

}
