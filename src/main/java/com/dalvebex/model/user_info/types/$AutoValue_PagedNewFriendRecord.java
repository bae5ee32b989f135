/*
 * Wraps a page of ApiNewFriendRecord items in an immutable value that pairs five int paging
 * numbers with the item list. State is set only in the constructor and exposed through the
 * overridden accessors. equals, hashCode and toString are built from all six fields, so they stay
 * consistent with each other.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedNewFriendRecord extends PagedNewFriendRecord {

  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<ApiNewFriendRecord> data;

  $AutoValue_PagedNewFriendRecord(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<ApiNewFriendRecord> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // Rejecting null up front means data() never returns null, and the later data.equals and
    // data.hashCode calls cannot fail on this side.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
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
  public List<ApiNewFriendRecord> data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedNewFriendRecord) {
      PagedNewFriendRecord that = (PagedNewFriendRecord) o;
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
    // Worked case: if total_number is 0, the first two steps give 1000003, and h is still 1000003
    // after the XOR, because XOR with 0 leaves h unchanged.
    int h = 1;
    h *= 1000003;
    h ^= this.total_number;
    h *= 1000003;
    h ^= this.total_page;
    h *= 1000003;
    h ^= this.before;
    h *= 1000003;
    h ^= this.current;
    h *= 1000003;
    h ^= this.next;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public int next() {
    return next;
  }

  @Override
  public String toString() {
    return "PagedNewFriendRecord{"
         + "total_number=" + total_number + ", "
         + "total_page=" + total_page + ", "
         + "before=" + before + ", "
         + "current=" + current + ", "
         + "next=" + next + ", "
         + "data=" + data
        + "}";
  }

  @Override
  public int total_number() {
    return total_number;
  }

  @Override
  public int total_page() {
    return total_page;
  }

}
