package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_CmdSpec extends CmdSpec {

  private final long rid;
  private final String srid;
  private final String cmd;

  $AutoValue_CmdSpec(
      long rid,
      @Nullable String srid,
      String cmd) {
    this.rid = rid;
    this.srid = srid;
    if (cmd == null) {
      throw new NullPointerException("Null cmd");
    }
    this.cmd = cmd;
  }

  @Override
  public long rid() {
    return rid;
  }

  @Nullable
  @Override
  public String srid() {
    return srid;
  }

  @Override
  public String cmd() {
    return cmd;
  }

  @Override
  public String toString() {
    return "CmdSpec{"
        + "rid=" + rid + ", "
        + "srid=" + srid + ", "
        + "cmd=" + cmd
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmdSpec) {
      CmdSpec that = (CmdSpec) o;
      return this.rid == that.rid()
          && (this.srid == null ? that.srid() == null : this.srid.equals(that.srid()))
          && this.cmd.equals(that.cmd());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((rid >>> 32) ^ rid);
    h$ *= 1000003;
    h$ ^= (srid == null) ? 0 : srid.hashCode();
    h$ *= 1000003;
    h$ ^= cmd.hashCode();
    return h$;
  }
}
