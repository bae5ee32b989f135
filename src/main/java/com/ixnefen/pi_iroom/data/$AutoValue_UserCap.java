package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_UserCap extends UserCap {

  private final User user;
  private final List<Cap> push_caps;
  private final List<Cap> play_caps;

  $AutoValue_UserCap(
      User user,
      List<Cap> push_caps,
      List<Cap> play_caps) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (push_caps == null) {
      throw new NullPointerException("Null push_caps");
    }
    this.push_caps = push_caps;
    if (play_caps == null) {
      throw new NullPointerException("Null play_caps");
    }
    this.play_caps = play_caps;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public List<Cap> push_caps() {
    return push_caps;
  }

  @Override
  public List<Cap> play_caps() {
    return play_caps;
  }

  @Override
  public String toString() {
    return "UserCap{"
        + "user=" + user + ", "
        + "push_caps=" + push_caps + ", "
        + "play_caps=" + play_caps
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCap) {
      UserCap that = (UserCap) o;
      return this.user.equals(that.user())
          && this.push_caps.equals(that.push_caps())
          && this.play_caps.equals(that.play_caps());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= push_caps.hashCode();
    h$ *= 1000003;
    h$ ^= play_caps.hashCode();
    return h$;
  }
}
