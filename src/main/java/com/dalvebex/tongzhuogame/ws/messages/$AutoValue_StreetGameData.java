/*
 * Holds an immutable street game record: four nullable strings describing the entry, three long
 * ids, and three nullable strings for the game, room and server. The constructor assigns the
 * fields as given and the accessors return them. equals, hashCode and toString are all built from
 * the same ten values, so two instances that match field by field behave as the same key in
 * hash-based collections.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_StreetGameData extends StreetGameData {
  private final String id;
  private final String name;
  private final String icon_url;
  private final String type;
  private final long fight_id;
  private final long uid;
  private final long with_uid;
  private final String game_id;
  private final String room_id;
  private final String server_url;

  /**
   * Performs no null checks, so every string may be null, while the three ids are primitives and
   * always hold a number, zero included.
   */
  $AutoValue_StreetGameData(
      @Nullable String id,
      @Nullable String name,
      @Nullable String icon_url,
      @Nullable String type,
      long fight_id,
      long uid,
      long with_uid,
      @Nullable String game_id,
      @Nullable String room_id,
      @Nullable String server_url) {
    this.id = id;
    this.name = name;
    this.icon_url = icon_url;
    this.type = type;
    this.fight_id = fight_id;
    this.uid = uid;
    this.with_uid = with_uid;
    this.game_id = game_id;
    this.room_id = room_id;
    this.server_url = server_url;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String icon_url() {
    return icon_url;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Override
  public long fight_id() {
    return fight_id;
  }

  @Override
  public long uid() {
    return uid;
  }

  @Override
  public long with_uid() {
    return with_uid;
  }

  @Nullable
  @Override
  public String game_id() {
    return game_id;
  }

  @Nullable
  @Override
  public String room_id() {
    return room_id;
  }

  @Nullable
  @Override
  public String server_url() {
    return server_url;
  }

  @Override
  public String toString() {
    return "StreetGameData{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon_url=" + icon_url + ", "
        + "type=" + type + ", "
        + "fight_id=" + fight_id + ", "
        + "uid=" + uid + ", "
        + "with_uid=" + with_uid + ", "
        + "game_id=" + game_id + ", "
        + "room_id=" + room_id + ", "
        + "server_url=" + server_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any StreetGameData, not only this class, and treats two
    // null strings as equal; a null on one side and a value on the other makes the result false.
    if (o instanceof StreetGameData) {
      StreetGameData that = (StreetGameData) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && (this.fight_id == that.fight_id())
           && (this.uid == that.uid())
           && (this.with_uid == that.with_uid())
           && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
           && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
           && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with int overflow wrapping silently; null strings contribute 0, so moving a
    // value between two fields generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    // A long is folded to int by XORing its high 32 bits into its low ones: fight_id = 2^32 + 5
    // gives 1 XOR (2^32 + 5) = 2^32 + 4, which casts to 4.
    h ^= (int) ((fight_id >>> 32) ^ fight_id);
    h *= 1000003;
    h ^= (int) ((uid >>> 32) ^ uid);
    h *= 1000003;
    h ^= (int) ((with_uid >>> 32) ^ with_uid);
    h *= 1000003;
    h ^= (game_id == null) ? 0 : this.game_id.hashCode();
    h *= 1000003;
    h ^= (room_id == null) ? 0 : this.room_id.hashCode();
    h *= 1000003;
    h ^= (server_url == null) ? 0 : this.server_url.hashCode();
    return h;
  }

}
