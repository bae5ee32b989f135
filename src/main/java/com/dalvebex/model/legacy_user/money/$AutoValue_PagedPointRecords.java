/*
 * Holds one page of point records as an immutable value: five int paging counters and the list of
 * records on that page. The constructor rejects a null list and stores each value once. equals,
 * hashCode and toString are all built from the same six values.
 */
package com.dalvebex.model.legacy_user.money;

import java.util.List;

abstract class $AutoValue_PagedPointRecords extends PagedPointRecords {

  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<PointRecord> data;

  $AutoValue_PagedPointRecords(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<PointRecord> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // Only the list can be null, so it is the only argument checked; a page with no records must
    // pass an empty list.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public int total_number() {
    return total_number;
  }

  @Override
  public int total_page() {
    return total_page;
  }

  @Override
  public int before() {
    return before;
  }

  @Override
  public int current() {
    return current;
  }

  @Override
  public int next() {
    return next;
  }

  @Override
  public List<PointRecord> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PagedPointRecords{"
        + "total_number=" + total_number + ", "
        + "total_page=" + total_page + ", "
        + "before=" + before + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its accessors, so any PagedPointRecords with equal values
    // matches, not only this class.
    if (o instanceof PagedPointRecords) {
      PagedPointRecords that = (PagedPointRecords) o;
      return (this.total_number == that.total_number())
          && (this.total_page == that.total_page())
          && (this.before == that.before())
          && (this.current == that.current())
          && (this.next == that.next())
          && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, then XORs in one field, and wraps on overflow; with
    // total_number 5 the first step gives 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= total_number;
    h$ *= 1000003;
    h$ ^= total_page;
    h$ *= 1000003;
    h$ ^= before;
    h$ *= 1000003;
    h$ ^= current;
    h$ *= 1000003;
    h$ ^= next;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
