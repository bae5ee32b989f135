package com.ixnefen.pi_iroom.data;

import java.util.ArrayList;
import javax.annotation.Nullable;

abstract class $AutoValue_SplitInfoSpec extends SplitInfoSpec {

  private final String old_primary_sroom;
  private final ArrayList<MergeInfoSpec> split;

  $AutoValue_SplitInfoSpec(
      String old_primary_sroom,
      ArrayList<MergeInfoSpec> split) {
    if (old_primary_sroom == null) {
      throw new NullPointerException("Null old_primary_sroom");
    }
    this.old_primary_sroom = old_primary_sroom;
    if (split == null) {
      throw new NullPointerException("Null split");
    }
    this.split = split;
  }

  @Override
  public String old_primary_sroom() {
    return old_primary_sroom;
  }

  @Override
  public ArrayList<MergeInfoSpec> split() {
    return split;
  }

  @Override
  public String toString() {
    return "SplitInfoSpec{"
        + "old_primary_sroom=" + old_primary_sroom + ", "
        + "split=" + split
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SplitInfoSpec) {
      SplitInfoSpec that = (SplitInfoSpec) o;
      return this.old_primary_sroom.equals(that.old_primary_sroom())
          && this.split.equals(that.split());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= old_primary_sroom.hashCode();
    h$ *= 1000003;
    h$ ^= split.hashCode();
    return h$;
  }
}
