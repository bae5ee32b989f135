/*
 * Immutable user record with three required fields (uid, username, avatar_url), four optional ones
 * and a primitive gender. The constructor throws NullPointerException for a null required field
 * and stores the optional ones as given, null included. equals and hashCode walk the same eight
 * fields in declaration order, treating two nulls as equal and hashing a null as 0, so the pair
 * stays consistent for hash-based collections.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

abstract class $$AutoValue_PartyUserInfo extends PartyUserInfo {

  private final Long uid;

  private final String username;

  private final String avatar_url;

  private final Boolean is_vip;

  private final String pendant_static_decoration_url;

  private final String meet_avatar_url;

  private final Long meet_rank_score;

  private final int gender;

  $$AutoValue_PartyUserInfo(
      Long uid,
      String username,
      String avatar_url,
      @Nullable Boolean is_vip,
      @Nullable String pendant_static_decoration_url,
      @Nullable String meet_avatar_url,
      @Nullable Long meet_rank_score,
      int gender) {
    // Checks and assignments interleave, so when several required arguments are null, the first of
    // uid, username, avatar_url in that order is the one named in the message.
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    this.is_vip = is_vip;
    this.pendant_static_decoration_url = pendant_static_decoration_url;
    this.meet_avatar_url = meet_avatar_url;
    this.meet_rank_score = meet_rank_score;
    this.gender = gender;
  }

  @Override
  public Long uid() {
    return uid;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Nullable
  @Override
  public Boolean is_vip() {
    return is_vip;
  }

  @Nullable
  @Override
  public String pendant_static_decoration_url() {
    return pendant_static_decoration_url;
  }

  @Nullable
  @Override
  public String meet_avatar_url() {
    return meet_avatar_url;
  }

  @Nullable
  @Override
  public Long meet_rank_score() {
    return meet_rank_score;
  }

  @Override
  public int gender() {
    return gender;
  }

  @Override
  public String toString() {
    return "PartyUserInfo{"
        + "uid=" + uid + ", "
        + "username=" + username + ", "
        + "avatar_url=" + avatar_url + ", "
        + "is_vip=" + is_vip + ", "
        + "pendant_static_decoration_url=" + pendant_static_decoration_url + ", "
        + "meet_avatar_url=" + meet_avatar_url + ", "
        + "meet_rank_score=" + meet_rank_score + ", "
        + "gender=" + gender
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartyUserInfo) {
      PartyUserInfo that = (PartyUserInfo) o;
      // Required fields call equals directly because the constructor already refused null for
      // them; optional fields need the null branch. uid is a boxed Long, so Long.equals compares
      // values, where == would compare references and fail for most equal ids.
      return ((this.uid.equals(that.uid()))
           && (this.username.equals(that.username()))
           && (this.avatar_url.equals(that.avatar_url()))
           && ((this.is_vip == null) ? (that.is_vip() == null) : this.is_vip.equals(that.is_vip()))
           && ((this.pendant_static_decoration_url == null) ? (that.pendant_static_decoration_url() == null) : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
           && ((this.meet_avatar_url == null) ? (that.meet_avatar_url() == null) : this.meet_avatar_url.equals(that.meet_avatar_url()))
           && ((this.meet_rank_score == null) ? (that.meet_rank_score() == null) : this.meet_rank_score.equals(that.meet_rank_score()))
           && (this.gender == that.gender()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.uid.hashCode();
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.avatar_url.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, which keeps two records that both lack is_vip hashing
    // alike, matching equals treating two nulls as equal.
    h ^= (is_vip == null) ? 0 : this.is_vip.hashCode();
    h *= 1000003;
    h ^= (pendant_static_decoration_url == null) ? 0 : this.pendant_static_decoration_url.hashCode();
    h *= 1000003;
    h ^= (meet_avatar_url == null) ? 0 : this.meet_avatar_url.hashCode();
    h *= 1000003;
    h ^= (meet_rank_score == null) ? 0 : this.meet_rank_score.hashCode();
    h *= 1000003;
    // The int gender is XOR-ed in unchanged as the final step; for gender 1 it flips only the
    // lowest bit of the accumulated hash.
    h ^= this.gender;
    return h;
  }

}
