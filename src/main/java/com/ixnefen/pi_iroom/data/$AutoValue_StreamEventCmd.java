package com.ixnefen.pi_iroom.data;

import java.util.List;
import javax.annotation.Nullable;

abstract class $AutoValue_StreamEventCmd extends StreamEventCmd {

  private final String srid;
  private final int slot;
  private final List<StreamEventSpec> events;

  $AutoValue_StreamEventCmd(
      String srid,
      int slot,
      List<StreamEventSpec> events) {
    if (srid == null) {
      throw new NullPointerException("Null srid");
    }
    this.srid = srid;
    this.slot = slot;
    if (events == null) {
      throw new NullPointerException("Null events");
    }
    this.events = events;
  }

  @Override
  public String srid() {
    return srid;
  }

  @Override
  public int slot() {
    return slot;
  }

  @Override
  public List<StreamEventSpec> events() {
    return events;
  }

  @Override
  public String toString() {
    return "StreamEventCmd{"
        + "srid=" + srid + ", "
        + "slot=" + slot + ", "
        + "events=" + events
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreamEventCmd) {
      StreamEventCmd that = (StreamEventCmd) o;
      return this.srid.equals(that.srid())
          && this.slot == that.slot()
          && this.events.equals(that.events());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= srid.hashCode();
    h$ *= 1000003;
    h$ ^= slot;
    h$ *= 1000003;
    h$ ^= events.hashCode();
    return h$;
  }
}
