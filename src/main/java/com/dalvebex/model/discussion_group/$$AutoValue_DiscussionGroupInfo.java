/*
 * Immutable value for a discussion group, holding a numeric id, counts, display strings, a
 * membership flag and an optional list of posts. The constructor rejects a null icon_url or
 * description but accepts a null name and postList. equals and hashCode cover all nine fields and
 * read the other side through DiscussionGroupInfo accessors, so instances of any implementation
 * compare by value. postList is stored without copying, so later changes the caller makes to that
 * list show up here and change hashCode.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_DiscussionGroupInfo extends DiscussionGroupInfo {

  private final long id;
  private final int post_count;
  private final String name;
  private final String icon_url;
  private final String description;
  private final int member_count;
  private final boolean is_member;
  private final int latest_count;
  private final List<DiscussionInfo> postList;

  $$AutoValue_DiscussionGroupInfo(
      long id,
      int post_count,
      @Nullable String name,
      String icon_url,
      String description,
      int member_count,
      boolean is_member,
      int latest_count,
      @Nullable List<DiscussionInfo> postList) {
    this.id = id;
    this.post_count = post_count;
    this.name = name;
    // The checks run in field order, so when both icon_url and description are null the exception
    // names icon_url.
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.member_count = member_count;
    this.is_member = is_member;
    this.latest_count = latest_count;
    this.postList = postList;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int post_count() {
    return post_count;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public int member_count() {
    return member_count;
  }

  @Override
  public boolean is_member() {
    return is_member;
  }

  @Override
  public int latest_count() {
    return latest_count;
  }

  @Nullable
  @Override
  public List<DiscussionInfo> postList() {
    return postList;
  }

  @Override
  public String toString() {
    return "DiscussionGroupInfo{"
        + "id=" + id + ", "
        + "post_count=" + post_count + ", "
        + "name=" + name + ", "
        + "icon_url=" + icon_url + ", "
        + "description=" + description + ", "
        + "member_count=" + member_count + ", "
        + "is_member=" + is_member + ", "
        + "latest_count=" + latest_count + ", "
        + "postList=" + postList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscussionGroupInfo) {
      DiscussionGroupInfo that = (DiscussionGroupInfo) o;
      // A nullable field counts as equal when both sides are null. Required fields are compared
      // with a direct equals call, because the constructor guarantees they are not null.
      return (this.id == that.id())
          && (this.post_count == that.post_count())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && (this.icon_url.equals(that.icon_url()))
          && (this.description.equals(that.description()))
          && (this.member_count == that.member_count())
          && (this.is_member == that.is_member())
          && (this.latest_count == that.latest_count())
          && ((this.postList == null) ? (that.postList() == null) : this.postList.equals(that.postList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to 32 bits by XORing its high half into its low half. For example, id
    // 2^32+1 gives 2^32, whose low 32 bits are zero, so it adds the same as id 0.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= post_count;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= icon_url.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= member_count;
    h *= 1000003;
    // true mixes in 1231 and false mixes in 1237, the same constants Boolean.hashCode uses.
    h ^= is_member ? 1231 : 1237;
    h *= 1000003;
    h ^= latest_count;
    h *= 1000003;
    // A null postList adds 0, while an empty list adds that list's own hashCode.
    h ^= (postList == null) ? 0 : postList.hashCode();
    return h;
  }

}
