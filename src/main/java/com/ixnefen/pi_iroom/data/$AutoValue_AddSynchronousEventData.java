package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_AddSynchronousEventData extends AddSynchronousEventData {

  private final long pzvt;
  private final String data;

  $AutoValue_AddSynchronousEventData(
      long pzvt,
      String data) {
    this.pzvt = pzvt;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public long pzvt() {
    return pzvt;
  }

  @Override
  public String data() {
    return data;
  }

  @Override
  public String toString() {
    return "AddSynchronousEventData{"
        + "pzvt=" + pzvt + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddSynchronousEventData) {
      AddSynchronousEventData that = (AddSynchronousEventData) o;
      return this.pzvt == that.pzvt()
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((pzvt >>> 32) ^ pzvt);
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }
}
