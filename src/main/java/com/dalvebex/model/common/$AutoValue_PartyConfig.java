/*
 * Immutable game configuration of two required URL strings and a long update_timestamp, backing
 * PartyConfig. The constructor throws NullPointerException for a null URL, so later methods use
 * both URLs without null checks, and the primitive timestamp needs none.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_PartyConfig extends PartyConfig {

  private final String game_url;
  private final String game_zip_url;
  private final long update_timestamp;

  $AutoValue_PartyConfig(
      String game_url,
      String game_zip_url,
      long update_timestamp) {
    if (game_url == null) {
      throw new NullPointerException("Null game_url");
    }
    this.game_url = game_url;
    if (game_zip_url == null) {
      throw new NullPointerException("Null game_zip_url");
    }
    this.game_zip_url = game_zip_url;
    this.update_timestamp = update_timestamp;
  }

  @Override
  public String game_url() {
    return game_url;
  }

  @Override
  public String game_zip_url() {
    return game_zip_url;
  }

  @Override
  public long update_timestamp() {
    return update_timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartyConfig) {
      PartyConfig that = (PartyConfig) o;
      // The timestamp compares with ==, so the same two URLs with any different timestamp are
      // unequal.
      return (this.game_url.equals(that.game_url()))
          && (this.game_zip_url.equals(that.game_zip_url()))
          && (this.update_timestamp == that.update_timestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= game_url.hashCode();
    h *= 1000003;
    h ^= game_zip_url.hashCode();
    h *= 1000003;
    // Folds the long timestamp into an int by XORing its high and low 32 bits; a timestamp of
    // 4294967296 gives 1.
    h ^= (int) ((update_timestamp >>> 32) ^ update_timestamp);
    return h;
  }

  @Override
  public String toString() {
    return "PartyConfig{"
        + "game_url=" + game_url + ", "
        + "game_zip_url=" + game_zip_url + ", "
        + "update_timestamp=" + update_timestamp
        + "}";
  }
}
