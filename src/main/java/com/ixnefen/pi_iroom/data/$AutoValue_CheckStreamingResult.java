package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_CheckStreamingResult extends CheckStreamingResult {

  private final String room_id;
  private final List<CheckedUser> users;

  $AutoValue_CheckStreamingResult(
      String room_id,
      List<CheckedUser> users) {
    if (room_id == null) {
      throw new NullPointerException("Null room_id");
    }
    this.room_id = room_id;
    if (users == null) {
      throw new NullPointerException("Null users");
    }
    this.users = users;
  }

  @Override
  public String room_id() {
    return room_id;
  }

  @Override
  public List<CheckedUser> users() {
    return users;
  }

  @Override
  public String toString() {
    return "CheckStreamingResult{"
        + "room_id=" + room_id + ", "
        + "users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckStreamingResult) {
      CheckStreamingResult that = (CheckStreamingResult) o;
      return this.room_id.equals(that.room_id())
          && this.users.equals(that.users());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= room_id.hashCode();
    h$ *= 1000003;
    h$ ^= users.hashCode();
    return h$;
  }
}
