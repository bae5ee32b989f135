/*
 * Holds a FeedBusinessUser, an optional city and a ZonedDateTime as an immutable value, with the
 * null checks in the constructor and equals and hashCode based on the fields. equals accepts any
 * DiscussionGroupMemberInfo and compares through its accessors, so an instance of another subclass
 * is equal when all three values match.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_DiscussionGroupMemberInfo extends DiscussionGroupMemberInfo {

  private final FeedBusinessUser user;
  private final String city;
  private final ZonedDateTime updated_at;

  $AutoValue_DiscussionGroupMemberInfo(
      FeedBusinessUser user,
      @Nullable String city,
      ZonedDateTime updated_at) {
    // user and updated_at are required and fail at once with a NullPointerException naming the
    // field; city is the only field allowed to be null.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.city = city;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
  }

  @Override
  public FeedBusinessUser user() {
    return user;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Override
  public String toString() {
    return "DiscussionGroupMemberInfo{"
        + "user=" + user + ", "
        + "city=" + city + ", "
        + "updated_at=" + updated_at
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscussionGroupMemberInfo) {
      DiscussionGroupMemberInfo that = (DiscussionGroupMemberInfo) o;
      return (this.user.equals(that.user()))
          && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
          && (this.updated_at.equals(that.updated_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies and then XORs over the fields in declared order, wrapping on int overflow. A null
    // city XORs 0, so after that step h is just the previous value times 1000003.
    int h = 1;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    return h;
  }

}
