/*
 * Extends the challenge record shape with an optional next_challenge and holds seven values fixed
 * at construction. uid, created_at and updated_at must be non-null or the constructor throws a
 * NullPointerException, while next_challenge may be null. Accessors return the stored values.
 * equals, hashCode and toString include next_challenge alongside the six shared fields.
 */
package com.dalvebex.model.game.challenge;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_GameChallengeSingleRecord extends GameChallengeSingleRecord {

  private final int id;
  private final String uid;
  private final int win_count;
  private final int status;
  private final ZonedDateTime created_at;
  private final ZonedDateTime updated_at;
  private final GameChallengeSingleNext next_challenge;

  $$AutoValue_GameChallengeSingleRecord(
      int id,
      String uid,
      int win_count,
      int status,
      ZonedDateTime created_at,
      ZonedDateTime updated_at,
      @Nullable GameChallengeSingleNext next_challenge) {
    this.id = id;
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
    // A null next_challenge is stored as it is, with no check, and the methods below allow for it.
    this.next_challenge = next_challenge;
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

  @Nullable
  @Override
  public GameChallengeSingleNext next_challenge() {
    return next_challenge;
  }

  @Override
  public String toString() {
    // A null next_challenge prints as the word null through string concatenation.
    return "GameChallengeSingleRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "win_count=" + win_count + ", "
        + "status=" + status + ", "
        + "created_at=" + created_at + ", "
        + "updated_at=" + updated_at + ", "
        + "next_challenge=" + next_challenge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameChallengeSingleRecord) {
      GameChallengeSingleRecord that = (GameChallengeSingleRecord) o;
      // next_challenge is compared with null in mind: two nulls match, and a null on only one side
      // makes the records unequal. The other reference fields were checked for null in the
      // constructor, so they are compared directly.
      return (this.id == that.id())
           && (this.uid.equals(that.uid()))
           && (this.win_count == that.win_count())
           && (this.status == that.status())
           && (this.created_at.equals(that.created_at()))
           && (this.updated_at.equals(that.updated_at()))
           && ((this.next_challenge == null) ? (that.next_challenge() == null) : this.next_challenge.equals(that.next_challenge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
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
    h *= 1000003;
    // A null next_challenge contributes 0 to the final XOR, so it hashes the same as a
    // next_challenge whose hashCode is 0.
    h ^= (next_challenge == null) ? 0 : next_challenge.hashCode();
    return h;
  }

}
