/*
 * Immutable holder for five int fields and a non-null list of DiscussionInfo, offering accessors
 * plus value-based equals, hashCode and toString. State lives in final fields set once by the
 * constructor, and the three Object methods all read the same six values.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_PagePosts extends PagePosts {

  private final int total_number;

  private final int total_page;

  private final int before;

  private final int current;

  private final int next;

  private final List<DiscussionInfo> data;

  $AutoValue_PagePosts(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<DiscussionInfo> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // Rejecting null up front lets equals, hashCode and toString use data directly. The ints are
    // stored without any range or consistency check between them.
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
  public List<DiscussionInfo> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PagePosts{"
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
    // Matches any PagePosts implementation field by field through accessors. The list comparison
    // uses List.equals, so the same elements in a different order are unequal.
    if (o instanceof PagePosts) {
      PagePosts that = (PagePosts) o;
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
    // Hash starts at 1 and, for each of the six fields, multiplies by 1000003 and XORs the value
    // in. An all-zero set of ints with an empty list still yields a nonzero result because of the
    // starting multiply.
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
