/*
 * Immutable holder for five int fields and a non-null list of DiscussionGroupMemberInfo, with
 * value-based equals, hashCode and toString. PageMembers declares the accessors and this class
 * backs them with final fields fixed in the constructor, so equal inputs give objects that compare
 * and hash alike.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_PageMembers extends PageMembers {

  private final int total_number;

  private final int total_page;

  private final int before;

  private final int current;

  private final int next;

  private final List<DiscussionGroupMemberInfo> data;

  $AutoValue_PageMembers(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<DiscussionGroupMemberInfo> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // This check is the only guard on construction; passing null for data fails with a
    // NullPointerException, while any int values, including negatives, are accepted as given. The
    // stored list is the caller's own object, not a copy.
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
  public List<DiscussionGroupMemberInfo> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PageMembers{"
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
    // The check is against PageMembers rather than this class, so equality holds across subclasses
    // whenever all six accessor values match; the comparison reads the other side only through its
    // accessors.
    if (o instanceof PageMembers) {
      PageMembers that = (PageMembers) o;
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
    // Uses the same multiply-by-1000003-then-XOR chain as equals' field order, so any two objects
    // that equal() each other produce the same hash. Overflow wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= total_number;
    h *= 1000003;
    h ^= total_page;
    h *= 1000003;
    h ^= before;
    h *= 1000003;
    h ^= current;
    h *= 1000003;
    h ^= next;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
