/*
 * Holds the eight minicard values in final fields, rejects null object values when constructed,
 * and defines value equality, hashing and a readable string over all of them. The nested Builder
 * gathers the same values in mutable fields, either from scratch or copied from an existing
 * MiniCardInfo. Its build method reports every unset property at once, then passes the values to
 * the AutoValue_MiniCardInfo constructor, which forwards them back into this class's constructor.
 * Other code reads the values only through the accessor overrides.
 */
package com.dalvebex.model.minicard;

import com.dalvebex.model.game.MiniCardGameInfo;

import java.util.List;

/**
 * Abstract, so only the subclass AutoValue_MiniCardInfo is instantiated; that subclass adds just a
 * forwarding constructor and a Gson adapter, so all state and value behaviour live here.
 */
abstract class $AutoValue_MiniCardInfo extends MiniCardInfo {
  /**
   * Set once in the constructor; the list field keeps the caller's list reference rather than a
   * copy, so later changes made through that reference show up in this instance.
   */
  private final String minicard_username;
  private final String minicard_avatar_url;
  private final int minicard_age;
  private final int minicard_gender;
  private final String minicard_country;
  private final String minicard_province;
  private final String minicard_city;
  private final List<MiniCardGameInfo> minicard_games;

  /**
   * Each String and the List must be non-null, or a NullPointerException names the first null
   * parameter in declaration order; passing null for both country and city reports only "Null
   * minicard_country".
   */
  $AutoValue_MiniCardInfo(
      String minicard_username,
      String minicard_avatar_url,
      int minicard_age,
      int minicard_gender,
      String minicard_country,
      String minicard_province,
      String minicard_city,
      List<MiniCardGameInfo> minicard_games) {
    if (minicard_username == null) {
      throw new NullPointerException("Null minicard_username");
    }
    this.minicard_username = minicard_username;
    if (minicard_avatar_url == null) {
      throw new NullPointerException("Null minicard_avatar_url");
    }
    this.minicard_avatar_url = minicard_avatar_url;
    // Age and gender are primitives, so they need no null check, and any int, including zero or a
    // negative, is stored as given.
    this.minicard_age = minicard_age;
    this.minicard_gender = minicard_gender;
    if (minicard_country == null) {
      throw new NullPointerException("Null minicard_country");
    }
    this.minicard_country = minicard_country;
    if (minicard_province == null) {
      throw new NullPointerException("Null minicard_province");
    }
    this.minicard_province = minicard_province;
    if (minicard_city == null) {
      throw new NullPointerException("Null minicard_city");
    }
    this.minicard_city = minicard_city;
    if (minicard_games == null) {
      throw new NullPointerException("Null minicard_games");
    }
    this.minicard_games = minicard_games;
  }

  @Override
  public String minicard_username() {
    return minicard_username;
  }

  @Override
  public String minicard_avatar_url() {
    return minicard_avatar_url;
  }

  @Override
  public int minicard_age() {
    return minicard_age;
  }

  @Override
  public int minicard_gender() {
    return minicard_gender;
  }

  @Override
  public String minicard_country() {
    return minicard_country;
  }

  @Override
  public String minicard_province() {
    return minicard_province;
  }

  @Override
  public String minicard_city() {
    return minicard_city;
  }

  @Override
  public List<MiniCardGameInfo> minicard_games() {
    return minicard_games;
  }

  /**
   * Yields text such as MiniCardInfo{minicard_username=u1, ..., minicard_games=[]}, where the list
   * part comes from the list's own toString.
   */
  @Override
  public String toString() {
    return "MiniCardInfo{"
        + "minicard_username=" + minicard_username + ", "
        + "minicard_avatar_url=" + minicard_avatar_url + ", "
        + "minicard_age=" + minicard_age + ", "
        + "minicard_gender=" + minicard_gender + ", "
        + "minicard_country=" + minicard_country + ", "
        + "minicard_province=" + minicard_province + ", "
        + "minicard_city=" + minicard_city + ", "
        + "minicard_games=" + minicard_games
        + "}";
  }

  /**
   * Equality holds for any MiniCardInfo whose eight accessors match, with strings and the list
   * compared by equals and ints by ==; comparing through accessors rather than fields lets other
   * MiniCardInfo subclasses match too.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MiniCardInfo) {
      MiniCardInfo that = (MiniCardInfo) o;
      return (this.minicard_username.equals(that.minicard_username()))
           && (this.minicard_avatar_url.equals(that.minicard_avatar_url()))
           && (this.minicard_age == that.minicard_age())
           && (this.minicard_gender == that.minicard_gender())
           && (this.minicard_country.equals(that.minicard_country()))
           && (this.minicard_province.equals(that.minicard_province()))
           && (this.minicard_city.equals(that.minicard_city()))
           && (this.minicard_games.equals(that.minicard_games()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each value it multiplies by 1000003 and then XORs in that value's hash, so field order
    // matters; for two values a and b the result is ((1*1000003 ^ a)*1000003) ^ b, and int
    // overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.minicard_username.hashCode();
    h *= 1000003;
    h ^= this.minicard_avatar_url.hashCode();
    h *= 1000003;
    h ^= this.minicard_age;
    h *= 1000003;
    h ^= this.minicard_gender;
    h *= 1000003;
    h ^= this.minicard_country.hashCode();
    h *= 1000003;
    h ^= this.minicard_province.hashCode();
    h *= 1000003;
    h ^= this.minicard_city.hashCode();
    h *= 1000003;
    h ^= this.minicard_games.hashCode();
    return h;
  }

  /**
   * Setters only store the argument and return this for chaining; nothing is checked until build,
   * and the fields have no synchronization.
   */
  static final class Builder extends MiniCardInfo.Builder {
    private String minicard_username;
    private String minicard_avatar_url;
    /**
     * Boxed Integer rather than int, so an unset age or gender stays null and build can tell it
     * apart from a deliberate zero.
     */
    private Integer minicard_age;
    private Integer minicard_gender;
    private String minicard_country;
    private String minicard_province;
    private String minicard_city;
    private List<MiniCardGameInfo> minicard_games;
    Builder() {
    }
    /**
     * Copies every property from source, so a caller can change a few values and build a modified
     * copy; the games list is kept as source returns it, not copied.
     */
    Builder(MiniCardInfo source) {
      this.minicard_username = source.minicard_username();
      this.minicard_avatar_url = source.minicard_avatar_url();
      this.minicard_age = source.minicard_age();
      this.minicard_gender = source.minicard_gender();
      this.minicard_country = source.minicard_country();
      this.minicard_province = source.minicard_province();
      this.minicard_city = source.minicard_city();
      this.minicard_games = source.minicard_games();
    }
    @Override
    public MiniCardInfo.Builder minicard_username(String minicard_username) {
      this.minicard_username = minicard_username;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_avatar_url(String minicard_avatar_url) {
      this.minicard_avatar_url = minicard_avatar_url;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_age(int minicard_age) {
      this.minicard_age = minicard_age;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_gender(int minicard_gender) {
      this.minicard_gender = minicard_gender;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_country(String minicard_country) {
      this.minicard_country = minicard_country;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_province(String minicard_province) {
      this.minicard_province = minicard_province;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_city(String minicard_city) {
      this.minicard_city = minicard_city;
      return this;
    }
    @Override
    public MiniCardInfo.Builder minicard_games(List<MiniCardGameInfo> minicard_games) {
      this.minicard_games = minicard_games;
      return this;
    }
    @Override
    public MiniCardInfo build() {
      // Each unset name is appended with a leading space; if only username and city were never
      // set, the message reads "Missing required properties: minicard_username minicard_city".
      String missing = "";
      if (this.minicard_username == null) {
        missing += " minicard_username";
      }
      if (this.minicard_avatar_url == null) {
        missing += " minicard_avatar_url";
      }
      if (this.minicard_age == null) {
        missing += " minicard_age";
      }
      if (this.minicard_gender == null) {
        missing += " minicard_gender";
      }
      if (this.minicard_country == null) {
        missing += " minicard_country";
      }
      if (this.minicard_province == null) {
        missing += " minicard_province";
      }
      if (this.minicard_city == null) {
        missing += " minicard_city";
      }
      if (this.minicard_games == null) {
        missing += " minicard_games";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing age and gender cannot meet null here, because the checks above have already
      // thrown for any unset property.
      return new AutoValue_MiniCardInfo(
          this.minicard_username,
          this.minicard_avatar_url,
          this.minicard_age,
          this.minicard_gender,
          this.minicard_country,
          this.minicard_province,
          this.minicard_city,
          this.minicard_games);
    }
  }

}
