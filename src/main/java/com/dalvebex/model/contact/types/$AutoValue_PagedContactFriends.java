/*
 * Holds one page of contact results: five int counters taken as given, plus a list of ContactUser
 * entries that must not be null. No relation among the counters is checked, so a current beyond
 * total_page, or negative values, are stored unchanged. equals compares all six values, using
 * List.equals for the list, and hashCode mixes them in the same order.
 */
package com.dalvebex.model.contact.types;

import java.util.List;

abstract class $AutoValue_PagedContactFriends extends PagedContactFriends {

  /**
   * Page bookkeeping held as primitives, so before and next have no null state to mark a missing
   * neighbouring page; whatever number is supplied is kept.
   */
  private final int total_number;
  private final int total_page;
  private final int before;
  private final int current;
  private final int next;
  private final List<ContactUser> data;

  $AutoValue_PagedContactFriends(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<ContactUser> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // Only the list is checked, because the int counters cannot be null.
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
  public List<ContactUser> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PagedContactFriends{"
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
    if (o instanceof PagedContactFriends) {
      PagedContactFriends that = (PagedContactFriends) o;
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
    // Each counter is XORed in directly after the multiply, so swapping, say, before and next
    // changes the hash even though the set of numbers is the same.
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
