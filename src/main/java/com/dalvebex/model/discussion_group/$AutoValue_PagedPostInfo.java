/*
 * Immutable holder for five int fields and a non-null list of DiscussionInfo, with value-based
 * equals, hashCode and toString. PagedPostInfo provides the accessor contract and this class
 * answers each accessor from a final field assigned once in the constructor.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_PagedPostInfo extends PagedPostInfo {

  private final int total_number;

  private final int total_page;

  private final int before;

  private final int current;

  private final int next;

  private final List<DiscussionInfo> data;

  $AutoValue_PagedPostInfo(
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
    // A null list fails fast with NullPointerException, so later code can rely on data() being
    // non-null; an empty list is allowed. The ints are accepted without validation.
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
    return "PagedPostInfo{"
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
    // Accepts any PagedPostInfo and compares through accessors, so subclasses holding the same
    // values are equal. A PagePosts with identical values does not pass this instanceof test
    // unless it is also a PagedPostInfo.
    if (o instanceof PagedPostInfo) {
      PagedPostInfo that = (PagedPostInfo) o;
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
    // Multiplies by 1000003 before XOR-ing each field; for example, with total_number 5 the value
    // 1000003 becomes 1000006. Int overflow simply wraps.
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
