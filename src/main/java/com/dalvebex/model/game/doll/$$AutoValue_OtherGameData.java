/*
 * Holds one immutable record of sixteen values about a game, all set once in the constructor and
 * only read afterwards. name is the only reference checked for null; playing_count is a primitive,
 * and the other fourteen accept null. The accessors override the abstract methods of
 * OtherGameData, and equals, hashCode and toString all walk the sixteen values in the same
 * declared order. A field added here has to be threaded through the constructor, each of those
 * three methods and the constructor chain of the subclass in the next file.
 */
package com.dalvebex.model.game.doll;

import android.support.annotation.Nullable;

/**
 * Package-private and abstract, so instances come only through subclasses, which must pass all
 * sixteen values up in this exact parameter order.
 */
abstract class $$AutoValue_OtherGameData extends OtherGameData {
  private final String name;
  private final String game_url;
  private final String game_zip_url;
  private final String icon_url;
  private final String icon_big_url;
  private final String icon_title_url;
  private final String icon_background_url;
  /**
   * rank is a boxed Integer so that "no rank" can be held as null, unlike playing_count below,
   * which is a plain int and can only be 0 when nothing else is supplied.
   */
  private final Integer rank;
  private final int playing_count;
  private final String type;
  private final String to_url;
  /**
   * Boxed Long, so a missing timestamp stays null rather than becoming 0.
   */
  private final Long update_timestamp;
  private final String match_server_domain;
  private final String game_server_domain;
  private final String rtd_server_domain;
  private final String bgm_url;

  /**
   * Takes the values by position, and many of them share the String type, so swapping two
   * arguments still compiles and stores them under the wrong fields.
   */
  $$AutoValue_OtherGameData(
      String name,
      @Nullable String game_url,
      @Nullable String game_zip_url,
      @Nullable String icon_url,
      @Nullable String icon_big_url,
      @Nullable String icon_title_url,
      @Nullable String icon_background_url,
      @Nullable Integer rank,
      int playing_count,
      @Nullable String type,
      @Nullable String to_url,
      @Nullable Long update_timestamp,
      @Nullable String match_server_domain,
      @Nullable String game_server_domain,
      @Nullable String rtd_server_domain,
      @Nullable String bgm_url) {
    // Rejecting a null name here is what lets equals and hashCode call name.equals and
    // name.hashCode without a null guard.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.game_url = game_url;
    this.game_zip_url = game_zip_url;
    this.icon_url = icon_url;
    this.icon_big_url = icon_big_url;
    this.icon_title_url = icon_title_url;
    this.icon_background_url = icon_background_url;
    this.rank = rank;
    this.playing_count = playing_count;
    this.type = type;
    this.to_url = to_url;
    this.update_timestamp = update_timestamp;
    this.match_server_domain = match_server_domain;
    this.game_server_domain = game_server_domain;
    this.rtd_server_domain = rtd_server_domain;
    this.bgm_url = bgm_url;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String game_url() {
    return game_url;
  }

  @Nullable
  @Override
  public String game_zip_url() {
    return game_zip_url;
  }

  @Nullable
  @Override
  public String icon_url() {
    return icon_url;
  }

  @Nullable
  @Override
  public String icon_big_url() {
    return icon_big_url;
  }

  @Nullable
  @Override
  public String icon_title_url() {
    return icon_title_url;
  }

  @Nullable
  @Override
  public String icon_background_url() {
    return icon_background_url;
  }

  @Nullable
  @Override
  public Integer rank() {
    return rank;
  }

  @Override
  public int playing_count() {
    return playing_count;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String to_url() {
    return to_url;
  }

  @Nullable
  @Override
  public Long update_timestamp() {
    return update_timestamp;
  }

  @Nullable
  @Override
  public String match_server_domain() {
    return match_server_domain;
  }

  @Nullable
  @Override
  public String game_server_domain() {
    return game_server_domain;
  }

  @Nullable
  @Override
  public String rtd_server_domain() {
    return rtd_server_domain;
  }

  @Nullable
  @Override
  public String bgm_url() {
    return bgm_url;
  }

  /**
   * Lists every field as key=value in declaration order; null fields print as the text null
   * through string concatenation.
   */
  @Override
  public String toString() {
    return "OtherGameData{"
        + "name=" + name
        + ", game_url=" + game_url
        + ", game_zip_url=" + game_zip_url
        + ", icon_url=" + icon_url
        + ", icon_big_url=" + icon_big_url
        + ", icon_title_url=" + icon_title_url
        + ", icon_background_url=" + icon_background_url
        + ", rank=" + rank
        + ", playing_count=" + playing_count
        + ", type=" + type
        + ", to_url=" + to_url
        + ", update_timestamp=" + update_timestamp
        + ", match_server_domain=" + match_server_domain
        + ", game_server_domain=" + game_server_domain
        + ", rtd_server_domain=" + rtd_server_domain
        + ", bgm_url=" + bgm_url
        + "}";
  }

  /**
   * Equal to any OtherGameData, not only this class, whose accessors return matching values;
   * reading the other side through its accessors lets other subclasses compare correctly.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to return false.
    if (o instanceof OtherGameData) {
      OtherGameData that = (OtherGameData) o;
      // Each nullable field counts as equal when both sides are null or when equals agrees, while
      // playing_count is compared with == because it is a primitive. The && chain stops at the
      // first field that differs.
      return (this.name.equals(that.name()))
           && ((this.game_url == null) ? (that.game_url() == null) : this.game_url.equals(that.game_url()))
           && ((this.game_zip_url == null) ? (that.game_zip_url() == null) : this.game_zip_url.equals(that.game_zip_url()))
           && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
           && ((this.icon_big_url == null) ? (that.icon_big_url() == null) : this.icon_big_url.equals(that.icon_big_url()))
           && ((this.icon_title_url == null) ? (that.icon_title_url() == null) : this.icon_title_url.equals(that.icon_title_url()))
           && ((this.icon_background_url == null) ? (that.icon_background_url() == null) : this.icon_background_url.equals(that.icon_background_url()))
           && ((this.rank == null) ? (that.rank() == null) : this.rank.equals(that.rank()))
           && (this.playing_count == that.playing_count())
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.to_url == null) ? (that.to_url() == null) : this.to_url.equals(that.to_url()))
           && ((this.update_timestamp == null) ? (that.update_timestamp() == null) : this.update_timestamp.equals(that.update_timestamp()))
           && ((this.match_server_domain == null) ? (that.match_server_domain() == null) : this.match_server_domain.equals(that.match_server_domain()))
           && ((this.game_server_domain == null) ? (that.game_server_domain() == null) : this.game_server_domain.equals(that.game_server_domain()))
           && ((this.rtd_server_domain == null) ? (that.rtd_server_domain() == null) : this.rtd_server_domain.equals(that.rtd_server_domain()))
           && ((this.bgm_url == null) ? (that.bgm_url() == null) : this.bgm_url.equals(that.bgm_url()));
    }
    return false;
  }

  /**
   * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
   * field's hash, letting int overflow wrap; null fields add 0. With name "a" (hash 97), the first
   * step gives 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970, and the other fifteen fields
   * continue from there. It uses the same fields as equals, so equal instances hash alike.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (game_url == null) ? 0 : this.game_url.hashCode();
    h *= 1000003;
    h ^= (game_zip_url == null) ? 0 : this.game_zip_url.hashCode();
    h *= 1000003;
    h ^= (icon_url == null) ? 0 : this.icon_url.hashCode();
    h *= 1000003;
    h ^= (icon_big_url == null) ? 0 : this.icon_big_url.hashCode();
    h *= 1000003;
    h ^= (icon_title_url == null) ? 0 : this.icon_title_url.hashCode();
    h *= 1000003;
    h ^= (icon_background_url == null) ? 0 : this.icon_background_url.hashCode();
    h *= 1000003;
    h ^= (rank == null) ? 0 : this.rank.hashCode();
    h *= 1000003;
    // The int is XORed in directly because an int serves as its own hash value.
    h ^= playing_count;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (to_url == null) ? 0 : this.to_url.hashCode();
    h *= 1000003;
    h ^= (update_timestamp == null) ? 0 : this.update_timestamp.hashCode();
    h *= 1000003;
    h ^= (match_server_domain == null) ? 0 : this.match_server_domain.hashCode();
    h *= 1000003;
    h ^= (game_server_domain == null) ? 0 : this.game_server_domain.hashCode();
    h *= 1000003;
    h ^= (rtd_server_domain == null) ? 0 : this.rtd_server_domain.hashCode();
    h *= 1000003;
    h ^= (bgm_url == null) ? 0 : this.bgm_url.hashCode();
    return h;
  }

}
