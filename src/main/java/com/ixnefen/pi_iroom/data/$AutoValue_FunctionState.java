package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_FunctionState extends FunctionState {

  private final long seq;
  private final String state;

  $AutoValue_FunctionState(
      long seq,
      @Nullable String state) {
    this.seq = seq;
    this.state = state;
  }

  @com.google.gson.annotations.SerializedName("a")
  @Override
  public long seq() {
    return seq;
  }

  @com.google.gson.annotations.SerializedName("b")
  @Nullable
  @Override
  public String state() {
    return state;
  }

  @Override
  public String toString() {
    return "FunctionState{"
        + "seq=" + seq + ", "
        + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FunctionState) {
      FunctionState that = (FunctionState) o;
      return this.seq == that.seq()
          && (this.state == null ? that.state() == null : this.state.equals(that.state()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((seq >>> 32) ^ seq);
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    return h$;
  }
}
