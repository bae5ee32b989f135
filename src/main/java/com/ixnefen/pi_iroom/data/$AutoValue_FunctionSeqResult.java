package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_FunctionSeqResult extends FunctionSeqResult {

  private final long seq;

  $AutoValue_FunctionSeqResult(
      long seq) {
    this.seq = seq;
  }

  @Override
  public long seq() {
    return seq;
  }

  @Override
  public String toString() {
    return "FunctionSeqResult{"
        + "seq=" + seq
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FunctionSeqResult) {
      FunctionSeqResult that = (FunctionSeqResult) o;
      return this.seq == that.seq();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((seq >>> 32) ^ seq);
    return h$;
  }
}
