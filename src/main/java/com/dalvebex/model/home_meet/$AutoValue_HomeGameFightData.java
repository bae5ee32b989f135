/*
 * Carries a long id, two optional strings and a required game_id for HomeGameFightData. Only
 * game_id is checked for null, and equals and hashCode handle the nullable fields through
 * null-safe branches.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

abstract class $AutoValue_HomeGameFightData extends HomeGameFightData {

  private final long id;
  private final String server_url;
  private final String room_id;
  private final String game_id;

  $AutoValue_HomeGameFightData(
      long id,
      @Nullable String server_url,
      @Nullable String room_id,
      String game_id) {
    this.id = id;
    this.server_url = server_url;
    this.room_id = room_id;
    if (game_id == null) {
      throw new NullPointerException("Null game_id");
    }
    this.game_id = game_id;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public String server_url() {
    return server_url;
  }

  @Nullable
  @Override
  public String room_id() {
    return room_id;
  }

  @Override
  public String game_id() {
    return game_id;
  }

  @Override
  public String toString() {
    return "HomeGameFightData{"
        + "id=" + id
        + ", server_url=" + server_url
        + ", room_id=" + room_id
        + ", game_id=" + game_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeGameFightData) {
      HomeGameFightData that = (HomeGameFightData) o;
      // A null server_url or room_id matches only a null on the other side, so an instance with no
      // room never equals one that has a room.
      return (this.id == that.id())
          && (this.server_url == null ? that.server_url() == null : this.server_url.equals(that.server_url()))
          && (this.room_id == null ? that.room_id() == null : this.room_id.equals(that.room_id()))
          && (this.game_id.equals(that.game_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded to an int by XOR-ing its high and low 32 bits; for id = 2^32 + 5 that
    // gives 1 ^ 5 = 4.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    // Null optional fields contribute 0 to the hash.
    h ^= (server_url == null) ? 0 : this.server_url.hashCode();
    h *= 1000003;
    h ^= (room_id == null) ? 0 : this.room_id.hashCode();
    h *= 1000003;
    h ^= this.game_id.hashCode();
    return h;
  }

}
