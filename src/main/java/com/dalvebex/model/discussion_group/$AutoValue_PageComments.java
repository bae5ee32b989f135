/*
 * Immutable holder for five int fields and a required list of DiscussionComment, with equals,
 * hashCode and toString all based on field values. PageComments supplies the accessor contract and
 * this class keeps the state; every field is final and set only in the constructor, so an instance
 * never changes after it is built.
 */
package com.dalvebex.model.discussion_group;

import java.util.List;

abstract class $AutoValue_PageComments extends PageComments {

  private final int total_number;

  private final int total_page;

  private final int before;

  private final int current;

  private final int next;

  private final List<DiscussionComment> data;

  $AutoValue_PageComments(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<DiscussionComment> data) {
    this.total_number = total_number;
    this.total_page = total_page;
    this.before = before;
    this.current = current;
    this.next = next;
    // A null list is rejected here, so data() never returns null and equals and hashCode can call
    // methods on it without checks. The int fields need no check. The list reference is kept as
    // passed, so changes the caller makes to that list later show through data().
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
  public List<DiscussionComment> data() {
    return data;
  }

  @Override
  public String toString() {
    return "PageComments{"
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
    // Any PageComments is accepted and read through its accessors, so an instance of another
    // subclass holding the same values compares equal. The list is compared with List.equals, so
    // element order matters.
    if (o instanceof PageComments) {
      PageComments that = (PageComments) o;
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
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, with int overflow
    // wrapping silently. For example, total_number 5 turns 1000003 into 1000006 before the next
    // multiply.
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
