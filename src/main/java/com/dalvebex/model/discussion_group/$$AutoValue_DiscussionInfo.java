/*
 * Immutable value for one discussion post. It holds identity and author ids, text, an optional
 * group, pictures, vote data, the author, counters, flags and timestamps. The constructor requires
 * type, title, content and same_voter, and accepts null for the group, the picture list, the vote
 * items, the user and both timestamps. The int flags has_vote and has_reward are stored unchecked,
 * so any int value is kept. equals and hashCode walk all nineteen fields in declaration order and
 * rely on the nested group, picture, vote and user values for their own comparisons.
 */
package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_DiscussionInfo extends DiscussionInfo {

  private final long id;
  private final String type;
  private final String title;
  private final String content;
  /**
   * DiscussionGroupInfo can hold its own list of posts, so when both sides set this field,
   * equality and hashing here also descend into that list.
   */
  private final DiscussionGroupInfo discussion_group;
  private final List<PostPicInfo> pic_urls;
  private final int has_vote;
  private final int vote_total_count;
  private final List<VoteInfo> vote_items;
  /**
   * same_voter_count is stored apart from the same_voter list and is never checked against the
   * list's size, so the two can disagree.
   */
  private final int same_voter_count;
  private final List<String> same_voter;
  private final long uid;
  private final FeedBusinessUser user;
  private final int comment_count;
  private final boolean is_hot;
  private final ZonedDateTime created_at;
  private final ZonedDateTime updated_at;
  private final int has_reward;
  private final int reward_user_count;

  $$AutoValue_DiscussionInfo(
      long id,
      String type,
      String title,
      String content,
      @Nullable DiscussionGroupInfo discussion_group,
      @Nullable List<PostPicInfo> pic_urls,
      int has_vote,
      int vote_total_count,
      @Nullable List<VoteInfo> vote_items,
      int same_voter_count,
      List<String> same_voter,
      long uid,
      @Nullable FeedBusinessUser user,
      int comment_count,
      boolean is_hot,
      @Nullable ZonedDateTime created_at,
      @Nullable ZonedDateTime updated_at,
      int has_reward,
      int reward_user_count) {
    this.id = id;
    // Required references are checked in parameter order. The first null among type, title,
    // content and same_voter is the one named in the exception.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.discussion_group = discussion_group;
    this.pic_urls = pic_urls;
    this.has_vote = has_vote;
    this.vote_total_count = vote_total_count;
    this.vote_items = vote_items;
    this.same_voter_count = same_voter_count;
    // same_voter may be empty but must not be null. equals and hashCode call its methods without a
    // null check.
    if (same_voter == null) {
      throw new NullPointerException("Null same_voter");
    }
    this.same_voter = same_voter;
    this.uid = uid;
    this.user = user;
    this.comment_count = comment_count;
    this.is_hot = is_hot;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.has_reward = has_reward;
    this.reward_user_count = reward_user_count;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String content() {
    return content;
  }

  @Nullable
  @Override
  public DiscussionGroupInfo discussion_group() {
    return discussion_group;
  }

  @Nullable
  @Override
  public List<PostPicInfo> pic_urls() {
    return pic_urls;
  }

  @Override
  public int has_vote() {
    return has_vote;
  }

  @Override
  public int vote_total_count() {
    return vote_total_count;
  }

  @Nullable
  @Override
  public List<VoteInfo> vote_items() {
    return vote_items;
  }

  @Override
  public int same_voter_count() {
    return same_voter_count;
  }

  @Override
  public List<String> same_voter() {
    return same_voter;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Nullable
  @Override
  public FeedBusinessUser user() {
    return user;
  }

  @Override
  public int comment_count() {
    return comment_count;
  }

  @Override
  public boolean is_hot() {
    return is_hot;
  }

  @Nullable
  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Nullable
  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Override
  public int has_reward() {
    return has_reward;
  }

  @Override
  public int reward_user_count() {
    return reward_user_count;
  }

  @Override
  public String toString() {
    return "DiscussionInfo{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "discussion_group=" + discussion_group + ", "
        + "pic_urls=" + pic_urls + ", "
        + "has_vote=" + has_vote + ", "
        + "vote_total_count=" + vote_total_count + ", "
        + "vote_items=" + vote_items + ", "
        + "same_voter_count=" + same_voter_count + ", "
        + "same_voter=" + same_voter + ", "
        + "uid=" + uid + ", "
        + "user=" + user + ", "
        + "comment_count=" + comment_count + ", "
        + "is_hot=" + is_hot + ", "
        + "created_at=" + created_at + ", "
        + "updated_at=" + updated_at + ", "
        + "has_reward=" + has_reward + ", "
        + "reward_user_count=" + reward_user_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscussionInfo) {
      DiscussionInfo that = (DiscussionInfo) o;
      // Required references use equals directly, and nullable ones match only when both are null
      // or both are equal. The timestamps use ZonedDateTime.equals, which also compares the zone,
      // so the same instant in two different zones is unequal.
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.title.equals(that.title()))
          && (this.content.equals(that.content()))
          && ((this.discussion_group == null) ? (that.discussion_group() == null) : this.discussion_group.equals(that.discussion_group()))
          && ((this.pic_urls == null) ? (that.pic_urls() == null) : this.pic_urls.equals(that.pic_urls()))
          && (this.has_vote == that.has_vote())
          && (this.vote_total_count == that.vote_total_count())
          && ((this.vote_items == null) ? (that.vote_items() == null) : this.vote_items.equals(that.vote_items()))
          && (this.same_voter_count == that.same_voter_count())
          && (this.same_voter.equals(that.same_voter()))
          && (this.uid == that.uid())
          && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
          && (this.comment_count == that.comment_count())
          && (this.is_hot == that.is_hot())
          && ((this.created_at == null) ? (that.created_at() == null) : this.created_at.equals(that.created_at()))
          && ((this.updated_at == null) ? (that.updated_at() == null) : this.updated_at.equals(that.updated_at()))
          && (this.has_reward == that.has_reward())
          && (this.reward_user_count == that.reward_user_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Every step multiplies by 1000003 and then XORs in the next field. Field order therefore
    // matters, and swapping the values of two int fields usually changes the hash.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= (discussion_group == null) ? 0 : discussion_group.hashCode();
    h *= 1000003;
    h ^= (pic_urls == null) ? 0 : pic_urls.hashCode();
    h *= 1000003;
    h ^= has_vote;
    h *= 1000003;
    h ^= vote_total_count;
    h *= 1000003;
    h ^= (vote_items == null) ? 0 : vote_items.hashCode();
    h *= 1000003;
    h ^= same_voter_count;
    h *= 1000003;
    h ^= same_voter.hashCode();
    h *= 1000003;
    // uid is folded like id, with its upper 32 bits XORed into the lower 32 bits before the
    // compound assignment truncates the result to int.
    h ^= (uid >>> 32) ^ uid;
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= comment_count;
    h *= 1000003;
    h ^= is_hot ? 1231 : 1237;
    h *= 1000003;
    // A null timestamp, group, picture list, vote list or user adds 0 at its step.
    h ^= (created_at == null) ? 0 : created_at.hashCode();
    h *= 1000003;
    h ^= (updated_at == null) ? 0 : updated_at.hashCode();
    h *= 1000003;
    h ^= has_reward;
    h *= 1000003;
    h ^= reward_user_count;
    return h;
  }

}
