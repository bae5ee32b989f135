package com.ixnefen.pi_iroom.data;

import javax.annotation.Nullable;

abstract class $AutoValue_CancelSynchronousEventData extends CancelSynchronousEventData {

  private final int id;

  $AutoValue_CancelSynchronousEventData(
      int id) {
    this.id = id;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "CancelSynchronousEventData{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CancelSynchronousEventData) {
      CancelSynchronousEventData that = (CancelSynchronousEventData) o;
      return this.id == that.id();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    return h$;
  }
}
