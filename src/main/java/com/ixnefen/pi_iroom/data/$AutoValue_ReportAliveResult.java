package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_ReportAliveResult extends ReportAliveResult {

  private final long last_active;

  $AutoValue_ReportAliveResult(
      long last_active) {
    this.last_active = last_active;
  }

  @Override
  public long last_active() {
    return last_active;
  }

  @Override
  public String toString() {
    return "ReportAliveResult{"
        + "last_active=" + last_active
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReportAliveResult) {
      ReportAliveResult that = (ReportAliveResult) o;
      return this.last_active == that.last_active();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((last_active >>> 32) ^ last_active);
    return h$;
  }
}
