/*
 * Immutable wrapper around a single non-null RoomInfo; toString, equals and hashCode all delegate
 * to that one field, so two instances are equal exactly when their RoomInfo values are equal.
 */
package com.dalvebex.model.game_live;

abstract class $$AutoValue_MyLiveInfo extends MyLiveInfo {

  private final RoomInfo room_info;

  $$AutoValue_MyLiveInfo(
      RoomInfo room_info) {
    if (room_info == null) {
      throw new NullPointerException("Null room_info");
    }
    this.room_info = room_info;
  }

  @Override
  public RoomInfo room_info() {
    return room_info;
  }

  @Override
  public String toString() {
    return "MyLiveInfo{"
        + "room_info=" + room_info
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyLiveInfo) {
      MyLiveInfo that = (MyLiveInfo) o;
      return (this.room_info.equals(that.room_info()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is simply (1 * 1000003) ^ room_info.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.room_info.hashCode();
    return h;
  }

}
