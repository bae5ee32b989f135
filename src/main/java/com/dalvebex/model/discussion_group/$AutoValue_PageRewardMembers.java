/*
 * Immutable holder for five int fields and a non-null list of DiscussionRewardMemberInfo, with
 * equals, hashCode and toString derived from those values. PageRewardMembers defines the
 * accessors; this class stores the values in final fields set once by the constructor and answers
 * every accessor from them.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_PageRewardMembers extends PageRewardMembers {

  private final int total_number;

  private final int total_page;

  private final int before;

  private final int current;

  private final int next;

  private final List<DiscussionRewardMemberInfo> data;

  $AutoValue_PageRewardMembers(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<DiscussionRewardMemberInfo> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // Only the list is null-checked; a null here throws NullPointerException naming the field. The
    // reference is stored directly, so the object is only as unchanging as the list given to it.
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
  public List<DiscussionRewardMemberInfo> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PageRewardMembers{"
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
    // Equality is decided on the PageRewardMembers type via accessors, so it works against any
    // implementation. The five ints use ==, and the list uses its own equals.
    if (o instanceof PageRewardMembers) {
      PageRewardMembers that = (PageRewardMembers) o;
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
    // Mixes fields in declaration order: multiply by 1000003, XOR the value, repeat. Changing this
    // order or the field set without changing equals to match would break the hash contract for
    // equal objects.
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
