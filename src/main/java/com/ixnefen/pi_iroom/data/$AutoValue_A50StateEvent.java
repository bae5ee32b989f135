package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_A50StateEvent extends A50StateEvent {

  private final String rid;
  private final String uid;
  private final String ve_name;
  private final int a50_state;

  $AutoValue_A50StateEvent(
      String rid,
      String uid,
      @Nullable String ve_name,
      int a50_state) {
    if (rid == null) {
      throw new NullPointerException("Null rid");
    }
    this.rid = rid;
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.ve_name = ve_name;
    this.a50_state = a50_state;
  }

  @Override
  public String rid() {
    return rid;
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
  public int a50_state() {
    return a50_state;
  }

  @Override
  public String toString() {
    return "A50StateEvent{"
        + "rid=" + rid + ", "
        + "uid=" + uid + ", "
        + "ve_name=" + ve_name + ", "
        + "a50_state=" + a50_state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof A50StateEvent) {
      A50StateEvent that = (A50StateEvent) o;
      return this.rid.equals(that.rid())
          && this.uid.equals(that.uid())
          && (this.ve_name == null ? that.ve_name() == null : this.ve_name.equals(that.ve_name()))
          && this.a50_state == that.a50_state();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rid.hashCode();
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= (ve_name == null) ? 0 : ve_name.hashCode();
    h$ *= 1000003;
    h$ ^= a50_state;
    return h$;
  }
}
