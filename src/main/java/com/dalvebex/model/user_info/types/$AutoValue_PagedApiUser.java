/*
 * Holds one page of ApiUser results as an immutable value made of five int fields and a list. The
 * constructor sets all six fields once, and the overridden accessors read them back. equals,
 * hashCode and toString are all built from the same six fields, so two instances with equal fields
 * act as the same key in hash-based collections.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_PagedApiUser extends PagedApiUser {

  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<ApiUser> data;

  $AutoValue_PagedApiUser(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<ApiUser> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // A null list is rejected here so that equals, hashCode and toString can call methods on data
    // without null checks; the int fields need no such check.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    // The caller's list is stored by reference, so later changes to that list show up in data(),
    // equals and hashCode.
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
  public List<ApiUser> data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedApiUser) {
      PagedApiUser that = (PagedApiUser) o;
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
    return "PagedApiUser{"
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
