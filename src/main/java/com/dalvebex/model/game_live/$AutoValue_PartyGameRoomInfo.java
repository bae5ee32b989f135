/*
 * Holds a game_start flag and a RoomInfo that must not be null. toString, equals and hashCode are
 * all based on the two fields.
 */
package com.dalvebex.model.game_live;

abstract class $AutoValue_PartyGameRoomInfo extends PartyGameRoomInfo {

  private final boolean game_start;
  private final RoomInfo room_info;

  $AutoValue_PartyGameRoomInfo(
      boolean game_start,
      RoomInfo room_info) {
    this.game_start = game_start;
    // A null room_info is rejected here. Because of this check, equals and hashCode can call
    // methods on room_info without a null check.
    if (room_info == null) {
      throw new NullPointerException("Null room_info");
    }
    this.room_info = room_info;
  }

  @Override
  public boolean game_start() {
    return game_start;
  }

  @Override
  public RoomInfo room_info() {
    return room_info;
  }

  @Override
  public String toString() {
    return "PartyGameRoomInfo{"
         + "game_start=" + game_start + ", "
         + "room_info=" + room_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartyGameRoomInfo) {
      PartyGameRoomInfo that = (PartyGameRoomInfo) o;
      return (this.game_start == that.game_start())
           && (this.room_info.equals(that.room_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag mixes
    // into the hash the same way a boxed Boolean would.
    h ^= this.game_start ? 1231 : 1237;
    h *= 1000003;
    h ^= this.room_info.hashCode();
    return h;
  }

}
