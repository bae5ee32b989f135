/*
 * Immutable vote option tied to a post by post_id, with a required content string and its vote
 * count. equals compares all four fields through VoteInfo accessors, and hashCode mixes the same
 * four fields in the same order, folding each long to 32 bits first.
 */
package com.dalvebex.model.discussion_group;

abstract class $$AutoValue_VoteInfo extends VoteInfo {

  private final long id;
  private final long post_id;
  private final String content;
  private final int vote_count;

  $$AutoValue_VoteInfo(
      long id,
      long post_id,
      String content,
      int vote_count) {
    this.id = id;
    this.post_id = post_id;
    // content is the only field checked. A null throws NullPointerException naming the field,
    // which lets equals and hashCode call content methods directly.
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.vote_count = vote_count;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long post_id() {
    return post_id;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public int vote_count() {
    return vote_count;
  }

  @Override
  public String toString() {
    return "VoteInfo{"
        + "id=" + id + ", "
        + "post_id=" + post_id + ", "
        + "content=" + content + ", "
        + "vote_count=" + vote_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoteInfo) {
      VoteInfo that = (VoteInfo) o;
      return (this.id == that.id())
          && (this.post_id == that.post_id())
          && (this.content.equals(that.content()))
          && (this.vote_count == that.vote_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For id 5 the high half is zero, so the fold leaves 5 unchanged. Only ids above 2^32-1 have
    // upper bits to mix in.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (post_id >>> 32) ^ post_id;
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= vote_count;
    return h;
  }

}
