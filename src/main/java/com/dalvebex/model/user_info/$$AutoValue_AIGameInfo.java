/*
 * Immutable value type for AIGameInfo, holding five strings and a threetenbp ZonedDateTime. The
 * constructor rejects null for every field, checking one at a time in parameter order, so the
 * exception message names the first null argument. equals and hashCode then rely on that guarantee
 * and dereference each field directly.
 */
package com.dalvebex.model.user_info;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_AIGameInfo extends AIGameInfo {

  private final String id;
  private final String name;
  private final String icon_url;
  private final String game_url;
  private final String type;
  private final ZonedDateTime accept_end_time;

  $$AutoValue_AIGameInfo(
      String id,
      String name,
      String icon_url,
      String game_url,
      String type,
      ZonedDateTime accept_end_time) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon_url == null) {
      throw new NullPointerException("Null icon_url");
    }
    this.icon_url = icon_url;
    if (game_url == null) {
      throw new NullPointerException("Null game_url");
    }
    this.game_url = game_url;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (accept_end_time == null) {
      throw new NullPointerException("Null accept_end_time");
    }
    this.accept_end_time = accept_end_time;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String icon_url() {
    return icon_url;
  }

  @Override
  public String game_url() {
    return game_url;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public ZonedDateTime accept_end_time() {
    return accept_end_time;
  }

  @Override
  public String toString() {
    return "AIGameInfo{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon_url=" + icon_url + ", "
        + "game_url=" + game_url + ", "
        + "type=" + type + ", "
        + "accept_end_time=" + accept_end_time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AIGameInfo instance can match, not only this class, because the other side is read
    // through its accessors. The time comparison uses ZonedDateTime.equals, so the same instant in
    // two different zones counts as different.
    if (o instanceof AIGameInfo) {
      AIGameInfo that = (AIGameInfo) o;
      return (this.id.equals(that.id()))
          && (this.name.equals(that.name()))
          && (this.icon_url.equals(that.icon_url()))
          && (this.game_url.equals(that.game_url()))
          && (this.type.equals(that.type()))
          && (this.accept_end_time.equals(that.accept_end_time()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order: multiply the running value by 1000003, then XOR
    // in the field hash. Swapping two values such as name and type therefore usually changes the
    // result, and int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.icon_url.hashCode();
    h *= 1000003;
    h ^= this.game_url.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.accept_end_time.hashCode();
    return h;
  }

}
