/*
 * Represents one page of Follower entries as an immutable value: five int paging fields plus the
 * list itself. The constructor fills every field and refuses a null list, and the accessors return
 * the stored values. equals, hashCode and toString each walk the same six fields in the same
 * order.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedFollowing extends PagedFollowing {

  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<Follower> data;

  $AutoValue_PagedFollowing(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<Follower> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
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
  public List<Follower> data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match is on the PagedFollowing type, and the other side is read through its accessors,
    // so any implementation of that type can compare equal, not only this class.
    if (o instanceof PagedFollowing) {
      PagedFollowing that = (PagedFollowing) o;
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
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the order of the
    // fields matters: swapping the values of total_number and total_page generally gives a
    // different hash.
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
    return "PagedFollowing{"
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
