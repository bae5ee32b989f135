/*
 * Holds one fight record as an immutable value. The constructor rejects null for type, game_id,
 * room_id, created_at and updated_at, while result_type, result_winner_uid and server_url may be
 * null. The accessors return the stored fields. equals, hashCode and toString all cover the same
 * eleven fields, so two records match only when every field matches. Subclasses add JSON and
 * parcel conversion and pass the values they read to this constructor.
 */
package com.dalvebex.model.fights;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_FightInfo extends FightInfo {

  private final long id;
  private final String type;
  private final long uid;
  private final long with_uid;
  private final String game_id;
  private final String room_id;
  private final String result_type;
  /**
   * Boxed, unlike the three primitive ids, so it can hold null; equals and hashCode treat null as
   * a value of its own.
   */
  private final Long result_winner_uid;
  private final ZonedDateTime created_at;
  private final ZonedDateTime updated_at;
  private final String server_url;

  /**
   * Null checks run in parameter order, so the first missing required value is the one named in
   * the NullPointerException message. Primitives and the three nullable values are stored without
   * any check.
   */
  $$AutoValue_FightInfo(
      long id,
      String type,
      long uid,
      long with_uid,
      String game_id,
      String room_id,
      @Nullable String result_type,
      @Nullable Long result_winner_uid,
      ZonedDateTime created_at,
      ZonedDateTime updated_at,
      @Nullable String server_url) {
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.uid = uid;
    this.with_uid = with_uid;
    if (game_id == null) {
      throw new NullPointerException("Null game_id");
    }
    this.game_id = game_id;
    if (room_id == null) {
      throw new NullPointerException("Null room_id");
    }
    this.room_id = room_id;
    this.result_type = result_type;
    this.result_winner_uid = result_winner_uid;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
    this.server_url = server_url;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  @NonNull
  public String type() {
    return type;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long with_uid() {
    return with_uid;
  }

  @Override
  @NonNull
  public String game_id() {
    return game_id;
  }

  @Override
  @NonNull
  public String room_id() {
    return room_id;
  }

  @Override
  @Nullable
  public String result_type() {
    return result_type;
  }

  @Override
  @Nullable
  public Long result_winner_uid() {
    return result_winner_uid;
  }

  @Override
  @NonNull
  public ZonedDateTime created_at() {
    return created_at;
  }

  @Override
  @NonNull
  public ZonedDateTime updated_at() {
    return updated_at;
  }

  @Override
  @Nullable
  public String server_url() {
    return server_url;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with null fields shown as the text null.
    return "FightInfo{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "uid=" + uid + ", "
        + "with_uid=" + with_uid + ", "
        + "game_id=" + game_id + ", "
        + "room_id=" + room_id + ", "
        + "result_type=" + result_type + ", "
        + "result_winner_uid=" + result_winner_uid + ", "
        + "created_at=" + created_at + ", "
        + "updated_at=" + updated_at + ", "
        + "server_url=" + server_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the FightInfo accessors rather than fields, so an instance can equal any
    // FightInfo implementation that holds the same values, not only this class.
    if (o instanceof FightInfo) {
      FightInfo that = (FightInfo) o;
      // Required fields call equals directly because the constructor forbids null for them; for
      // the nullable fields, two nulls are equal and null never equals a non-null value.
      return (this.id == that.id())
          && (this.type.equals(that.type()))
          && (this.uid == that.uid())
          && (this.with_uid == that.with_uid())
          && (this.game_id.equals(that.game_id()))
          && (this.room_id.equals(that.room_id()))
          && ((this.result_type == null) ? (that.result_type() == null) : this.result_type.equals(that.result_type()))
          && ((this.result_winner_uid == null) ? (that.result_winner_uid() == null) : this.result_winner_uid.equals(that.result_winner_uid()))
          && (this.created_at.equals(that.created_at()))
          && (this.updated_at.equals(that.updated_at()))
          && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, in the same order as equals, so equal
    // records give equal hashes; null fields contribute 0.
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by XORing its high 32 bits into its low ones. For example, id
    // 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, which casts to 0, the same as id 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (int) ((with_uid >>> 32) ^ with_uid);
    h *= 1000003;
    h ^= game_id.hashCode();
    h *= 1000003;
    h ^= room_id.hashCode();
    h *= 1000003;
    h ^= (result_type == null) ? 0 : result_type.hashCode();
    h *= 1000003;
    h ^= (result_winner_uid == null) ? 0 : result_winner_uid.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    h *= 1000003;
    h ^= (server_url == null) ? 0 : server_url.hashCode();
    return h;
  }

}
