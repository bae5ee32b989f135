package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_PlayerStatusInfo extends PlayerStatusInfo {

  private final String uid;
  private final String ve_name;
  private final int pzvt_delay;
  private final int pusher_delay;

  $AutoValue_PlayerStatusInfo(
      String uid,
      @Nullable String ve_name,
      int pzvt_delay,
      int pusher_delay) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.ve_name = ve_name;
    this.pzvt_delay = pzvt_delay;
    this.pusher_delay = pusher_delay;
  }

  @Override
  public String uid() {
    return uid;
  }

  @Nullable
  @Override
  public String ve_name() {
    return ve_name;
  }

  @Override
  public int pzvt_delay() {
    return pzvt_delay;
  }

  @Override
  public int pusher_delay() {
    return pusher_delay;
  }

  @Override
  public String toString() {
    return "PlayerStatusInfo{"
        + "uid=" + uid + ", "
        + "ve_name=" + ve_name + ", "
        + "pzvt_delay=" + pzvt_delay + ", "
        + "pusher_delay=" + pusher_delay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerStatusInfo) {
      PlayerStatusInfo that = (PlayerStatusInfo) o;
      return this.uid.equals(that.uid())
          && (this.ve_name == null ? that.ve_name() == null : this.ve_name.equals(that.ve_name()))
          && this.pzvt_delay == that.pzvt_delay()
          && this.pusher_delay == that.pusher_delay();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= (ve_name == null) ? 0 : ve_name.hashCode();
    h$ *= 1000003;
    h$ ^= pzvt_delay;
    h$ *= 1000003;
    h$ ^= pusher_delay;
    return h$;
  }
}
