/*
 * Holds one point record as an immutable value: three long ids, three int counts, a creation time
 * and an optional user. The constructor requires created_at but accepts a null user. equals,
 * hashCode and toString cover the same eight values, and they treat a missing user as a value of
 * its own.
 */
package com.dalvebex.model.legacy_user.money;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_PointRecord extends PointRecord {

  private final long id;
  private final long uid;
  private final long participant_uid;
  private final int type;
  private final int amount;
  private final int balance;
  private final ZonedDateTime created_at;
  private final PointRecord.PointRecordUser user;

  $AutoValue_PointRecord(
      long id,
      long uid,
      long participant_uid,
      int type,
      int amount,
      int balance,
      ZonedDateTime created_at,
      @Nullable PointRecord.PointRecordUser user) {
    this.id = id;
    this.uid = uid;
    this.participant_uid = participant_uid;
    this.type = type;
    this.amount = amount;
    this.balance = balance;
    // A record built without created_at fails here with a NullPointerException that names the
    // field; user, just below, is stored even when null.
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    this.user = user;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long participant_uid() {
    return participant_uid;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public int balance() {
    return balance;
  }

  @Override
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Nullable
  @Override
  public PointRecord.PointRecordUser user() {
    return user;
  }

  @Override
  public String toString() {
    return "PointRecord{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "participant_uid=" + participant_uid + ", "
        + "type=" + type + ", "
        + "amount=" + amount + ", "
        + "balance=" + balance + ", "
        + "created_at=" + created_at + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointRecord) {
      PointRecord that = (PointRecord) o;
      // The other side is read through its accessors, so any PointRecord implementation can match.
      // Two null users count as equal on that field, and a null user never equals a present one.
      return (this.id == that.id())
          && (this.uid == that.uid())
          && (this.participant_uid == that.participant_uid())
          && (this.type == that.type())
          && (this.amount == that.amount())
          && (this.balance == that.balance())
          && (this.created_at.equals(that.created_at()))
          && (this.user == null ? that.user() == null : this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to 32 bits by XORing its high and low halves, and the compound assignment
    // narrows the result to int; for id 0x100000002 that gives 1 ^ 2 = 3.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (uid >>> 32) ^ uid;
    h$ *= 1000003;
    h$ ^= (participant_uid >>> 32) ^ participant_uid;
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= amount;
    h$ *= 1000003;
    h$ ^= balance;
    h$ *= 1000003;
    h$ ^= created_at.hashCode();
    h$ *= 1000003;
    // A null user adds 0, which matches equals treating two null users as equal.
    h$ ^= (user == null) ? 0 : user.hashCode();
    return h$;
  }

}
