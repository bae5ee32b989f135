/*
 * Immutable value holding an id, two URL strings and a start and end ZonedDateTime; it is the
 * concrete state behind OperationDanMu.OperationExt. The constructor rejects a null for each of
 * the four object fields, so equals, hashCode and toString can call methods on them without null
 * checks. equals accepts any OperationExt whose accessors return the same five values, and
 * hashCode mixes those same five fields in the same order, so equal objects hash alike.
 */
package com.dalvebex.model.common;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_OperationDanMu_OperationExt extends OperationDanMu.OperationExt {

  private final long id;
  private final String avatar_url;
  private final String to_url;
  private final ZonedDateTime start_at;
  private final ZonedDateTime end_at;

  /**
   * Each null check runs before its field is assigned, so a null argument throws
   * NullPointerException naming that parameter and no instance is produced.
   */
  $AutoValue_OperationDanMu_OperationExt(
      long id,
      String avatar_url,
      String to_url,
      ZonedDateTime start_at,
      ZonedDateTime end_at) {
    this.id = id;
    if (avatar_url == null) {
      throw new NullPointerException("Null avatar_url");
    }
    this.avatar_url = avatar_url;
    if (to_url == null) {
      throw new NullPointerException("Null to_url");
    }
    this.to_url = to_url;
    if (start_at == null) {
      throw new NullPointerException("Null start_at");
    }
    this.start_at = start_at;
    if (end_at == null) {
      throw new NullPointerException("Null end_at");
    }
    this.end_at = end_at;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String avatar_url() {
    return avatar_url;
  }

  @Override
  public String to_url() {
    return to_url;
  }

  @Override
  public ZonedDateTime start_at() {
    return start_at;
  }

  @Override
  public ZonedDateTime end_at() {
    return end_at;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two values naming the same instant but in different zones or offsets are unequal, because
    // ZonedDateTime equality also compares zone and offset.
    if (o instanceof OperationDanMu.OperationExt) {
      OperationDanMu.OperationExt that = (OperationDanMu.OperationExt) o;
      // The start_at and end_at comparison relies on ZonedDateTime's own equals.
      return (this.id == that.id())
          && (this.avatar_url.equals(that.avatar_url()))
          && (this.to_url.equals(that.to_url()))
          && (this.start_at.equals(that.start_at()))
          && (this.end_at.equals(that.end_at()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves: id 4294967296 (only bit
    // 32 set) gives 1, and a small non-negative id such as 5 gives 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= avatar_url.hashCode();
    h *= 1000003;
    h ^= to_url.hashCode();
    h *= 1000003;
    h ^= start_at.hashCode();
    h *= 1000003;
    h ^= end_at.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OperationExt{"
        + "id=" + id + ", "
        + "avatar_url=" + avatar_url + ", "
        + "to_url=" + to_url + ", "
        + "start_at=" + start_at + ", "
        + "end_at=" + end_at
        + "}";
  }
}
