package com.ixnefen.pi_iroom.data;

import java.util.ArrayList;
import javax.annotation.Nullable;

abstract class $AutoValue_MergeInfoSpec extends MergeInfoSpec {

  private final String primary_sroom;
  private final ArrayList<String> srooms;

  $AutoValue_MergeInfoSpec(
      String primary_sroom,
      @Nullable ArrayList<String> srooms) {
    if (primary_sroom == null) {
      throw new NullPointerException("Null primary_sroom");
    }
    this.primary_sroom = primary_sroom;
    this.srooms = srooms;
  }

  @Override
  public String primary_sroom() {
    return primary_sroom;
  }

  @Nullable
  @Override
  public ArrayList<String> srooms() {
    return srooms;
  }

  @Override
  public String toString() {
    return "MergeInfoSpec{"
        + "primary_sroom=" + primary_sroom + ", "
        + "srooms=" + srooms
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MergeInfoSpec) {
      MergeInfoSpec that = (MergeInfoSpec) o;
      return this.primary_sroom.equals(that.primary_sroom())
          && (this.srooms == null ? that.srooms() == null : this.srooms.equals(that.srooms()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= primary_sroom.hashCode();
    h$ *= 1000003;
    h$ ^= (srooms == null) ? 0 : srooms.hashCode();
    return h$;
  }
}
