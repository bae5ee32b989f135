/*
 * Immutable record of one competition's thirteen fields with value-based equality. The constructor
 * stores each field and rejects null for the three strings and the two ZonedDateTime values.
 * Accessors return the stored values, and toString, equals and hashCode each cover every field in
 * the declared order. Because the reference fields can never be null, equals and hashCode call
 * methods on them without null checks.
 */
package com.dalvebex.model.knockout.types;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_CompetitionInfo extends CompetitionInfo {

  private final String id;
  private final String title;
  private final ZonedDateTime start_at;
  private final ZonedDateTime end_at;
  private final int status;
  private final int prize_has_given;
  private final String description_img_url;
  private final int duration;
  private final float prize;
  private final int win_count;
  private final long countdown_to_start;
  private final long countdown_to_end;
  private final int for_vip;

  /**
   * Checks run in field order, so when id and title are both null the exception names only id. The
   * primitive fields accept any value, including zero and negatives.
   */
  $$AutoValue_CompetitionInfo(
      String id,
      String title,
      ZonedDateTime start_at,
      ZonedDateTime end_at,
      int status,
      int prize_has_given,
      String description_img_url,
      int duration,
      float prize,
      int win_count,
      long countdown_to_start,
      long countdown_to_end,
      int for_vip) {
    // These checks mean that a Gson read leaving any string or ZonedDateTime field unset throws here, unless a
    // non-null default was set on the adapter.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (start_at == null) {
      throw new NullPointerException("Null start_at");
    }
    this.start_at = start_at;
    if (end_at == null) {
      throw new NullPointerException("Null end_at");
    }
    this.end_at = end_at;
    this.status = status;
    this.prize_has_given = prize_has_given;
    if (description_img_url == null) {
      throw new NullPointerException("Null description_img_url");
    }
    this.description_img_url = description_img_url;
    this.duration = duration;
    this.prize = prize;
    this.win_count = win_count;
    this.countdown_to_start = countdown_to_start;
    this.countdown_to_end = countdown_to_end;
    this.for_vip = for_vip;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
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
  public int status() {
    return status;
  }

  @Override
  public int prize_has_given() {
    return prize_has_given;
  }

  @Override
  public String description_img_url() {
    return description_img_url;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public float prize() {
    return prize;
  }

  @Override
  public int win_count() {
    return win_count;
  }

  @Override
  public long countdown_to_start() {
    return countdown_to_start;
  }

  @Override
  public long countdown_to_end() {
    return countdown_to_end;
  }

  @Override
  public int for_vip() {
    return for_vip;
  }

  /**
   * Prints every field in declaration order; the timestamps appear through ZonedDateTime.toString.
   */
  @Override
  public String toString() {
    return "CompetitionInfo{"
        + "id=" + id
        + ", title=" + title
        + ", start_at=" + start_at
        + ", end_at=" + end_at
        + ", status=" + status
        + ", prize_has_given=" + prize_has_given
        + ", description_img_url=" + description_img_url
        + ", duration=" + duration
        + ", prize=" + prize
        + ", win_count=" + win_count
        + ", countdown_to_start=" + countdown_to_start
        + ", countdown_to_end=" + countdown_to_end
        + ", for_vip=" + for_vip
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CompetitionInfo, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof CompetitionInfo) {
      CompetitionInfo that = (CompetitionInfo) o;
      // ZonedDateTime.equals compares local date-time, offset and zone, so the same instant in two
      // different zones is unequal. Prize is compared by bit pattern, which makes NaN equal to NaN
      // and 0.0f unequal to -0.0f, unlike ==.
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.start_at.equals(that.start_at()))
           && (this.end_at.equals(that.end_at()))
           && (this.status == that.status())
           && (this.prize_has_given == that.prize_has_given())
           && (this.description_img_url.equals(that.description_img_url()))
           && (this.duration == that.duration())
           && (Float.floatToIntBits(this.prize) == Float.floatToIntBits(that.prize()))
           && (this.win_count == that.win_count())
           && (this.countdown_to_start == that.countdown_to_start())
           && (this.countdown_to_end == that.countdown_to_end())
           && (this.for_vip == that.for_vip());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so the result depends on field
    // order; int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.start_at.hashCode();
    h *= 1000003;
    h ^= this.end_at.hashCode();
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.prize_has_given;
    h *= 1000003;
    h ^= this.description_img_url.hashCode();
    h *= 1000003;
    h ^= this.duration;
    h *= 1000003;
    // Hashes the same bit pattern that equals compares, so equal objects keep equal hashes.
    h ^= Float.floatToIntBits(this.prize);
    h *= 1000003;
    h ^= this.win_count;
    h *= 1000003;
    // Folds the long to 32 bits, and the compound assignment narrows the long result to its low
    // int bits. For 1L << 32, the fold gives 1 ^ (1L << 32), whose low 32 bits are 1.
    h ^= (this.countdown_to_start >>> 32) ^ this.countdown_to_start;
    h *= 1000003;
    h ^= (this.countdown_to_end >>> 32) ^ this.countdown_to_end;
    h *= 1000003;
    h ^= this.for_vip;
    return h;
  }

}
