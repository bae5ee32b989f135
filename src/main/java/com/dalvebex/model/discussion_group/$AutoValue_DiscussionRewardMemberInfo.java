/*
 * Pairs a FeedBusinessUser with a ZonedDateTime as an immutable value. Because the constructor
 * rejects null for both, user() and updated_at() never return null. equals matches any
 * DiscussionRewardMemberInfo through its accessors, and hashCode combines both fields.
 */
package com.dalvebex.model.discussion_group;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_DiscussionRewardMemberInfo extends DiscussionRewardMemberInfo {

  private final FeedBusinessUser user;
  private final ZonedDateTime updated_at;

  $AutoValue_DiscussionRewardMemberInfo(
      FeedBusinessUser user,
      ZonedDateTime updated_at) {
    // Each argument is checked before it is stored, and a null one aborts construction with a
    // NullPointerException naming the field.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
  }

  @Override
  public FeedBusinessUser user() {
    return user;
  }

  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Override
  public String toString() {
    return "DiscussionRewardMemberInfo{"
        + "user=" + user + ", "
        + "updated_at=" + updated_at
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscussionRewardMemberInfo) {
      DiscussionRewardMemberInfo that = (DiscussionRewardMemberInfo) o;
      return (this.user.equals(that.user()))
          && (this.updated_at.equals(that.updated_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) ^ user.hashCode()) * 1000003 ^ updated_at.hashCode(), with int
    // overflow wrapping, which stays consistent with equals over the same two fields.
    int h = 1;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    return h;
  }

}
