/*
 * Stores one page of UserExtraInfo objects as an immutable value whose state is five int paging
 * fields and the list. All fields are final and set in the constructor, which must receive a
 * non-null list, and the accessors simply return them. equals, hashCode and toString cover the
 * same six fields, which keeps them in step.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedUserExtraInfo extends PagedUserExtraInfo {

  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<UserExtraInfo> data;

  $AutoValue_PagedUserExtraInfo(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<UserExtraInfo> data) {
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
  public List<UserExtraInfo> data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedUserExtraInfo) {
      PagedUserExtraInfo that = (PagedUserExtraInfo) o;
      // The ints are compared first and the list last, so the element-by-element list comparison
      // runs only when all five numbers already match, because && stops at the first false.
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
    // Every field is printed, including the whole list through its own toString, so a large page
    // gives a long string.
    return "PagedUserExtraInfo{"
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
