/*
 * Holds one challenge record as six immutable values that the constructor sets once. The
 * constructor rejects a null uid, created_at or updated_at with a NullPointerException. Accessors
 * return the stored fields, and equals, hashCode and toString all cover the six fields, so two
 * records with the same values behave alike as map keys or set members.
 */
package com.dalvebex.model.game.challenge;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_GameChallengeRecord extends GameChallengeRecord {

  private final int id;
  private final String uid;
  private final int win_count;
  private final int status;
  private final ZonedDateTime created_at;
  private final ZonedDateTime updated_at;

  $$AutoValue_GameChallengeRecord(
      int id,
      String uid,
      int win_count,
      int status,
      ZonedDateTime created_at,
      ZonedDateTime updated_at) {
    this.id = id;
    // The null checks run in parameter order, so when several arguments are null the message names
    // the first one: uid, then created_at, then updated_at.
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    this.win_count = win_count;
    this.status = status;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String uid() {
    return uid;
  }

  @Override
  public int win_count() {
    return win_count;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Override
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Override
  public String toString() {
    return "GameChallengeRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "win_count=" + win_count + ", "
        + "status=" + status + ", "
        + "created_at=" + created_at + ", "
        + "updated_at=" + updated_at
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match is on the GameChallengeRecord type through its accessors, not on this exact class,
    // so an instance of another subclass with equal values counts as equal. Calling equals
    // directly on the reference fields relies on the constructor having rejected nulls.
    if (o instanceof GameChallengeRecord) {
      GameChallengeRecord that = (GameChallengeRecord) o;
      return (this.id == that.id())
           && (this.uid.equals(that.uid()))
           && (this.win_count == that.win_count())
           && (this.status == that.status())
           && (this.created_at.equals(that.created_at()))
           && (this.updated_at.equals(that.updated_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, wrapping on int overflow, and then XORs in one field. The
    // first step gives 1 * 1000003 = 1000003, and an id of 5 turns that into 1000006.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= uid.hashCode();
    h *= 1000003;
    h ^= win_count;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    return h;
  }

}
