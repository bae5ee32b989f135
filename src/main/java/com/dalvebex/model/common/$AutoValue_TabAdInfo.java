/*
 * Immutable description with fourteen values: five required strings (id, name, to_url,
 * tab_icon_url, tab_background_color), four optional game strings, four booleans and an int rank.
 * The constructor rejects a null required string and keeps the rest as given. Equals, hashCode and
 * toString each cover every field in declaration order.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_TabAdInfo extends TabAdInfo {

  private final String id;
  private final String name;
  private final String to_url;
  private final boolean send_params;
  private final String tab_icon_url;
  private final String tab_background_color;
  private final String game_name;
  private final String game_description;
  private final String game_icon_url;
  private final String game_icon_big_url;
  private final boolean game_is_new;
  private final int display_game_rank;
  private final boolean display_game_new_tab;
  private final boolean display_discover_new_tab;

  $AutoValue_TabAdInfo(
      String id,
      String name,
      String to_url,
      boolean send_params,
      String tab_icon_url,
      String tab_background_color,
      @Nullable String game_name,
      @Nullable String game_description,
      @Nullable String game_icon_url,
      @Nullable String game_icon_big_url,
      boolean game_is_new,
      int display_game_rank,
      boolean display_game_new_tab,
      boolean display_discover_new_tab) {
    // Checks run in parameter order and stop at the first null, so if both id and to_url are null
    // the NullPointerException message is "Null id" alone.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (to_url == null) {
      throw new NullPointerException("Null to_url");
    }
    this.to_url = to_url;
    // Callers pass these fourteen values by position, so a boolean in a string slot fails to
    // compile, but swapping two string arguments such as id and name compiles and silently mixes
    // the values.
    this.send_params = send_params;
    if (tab_icon_url == null) {
      throw new NullPointerException("Null tab_icon_url");
    }
    this.tab_icon_url = tab_icon_url;
    if (tab_background_color == null) {
      throw new NullPointerException("Null tab_background_color");
    }
    this.tab_background_color = tab_background_color;
    // The four game strings may be null, so a tab without game data can be built with all four
    // left null.
    this.game_name = game_name;
    this.game_description = game_description;
    this.game_icon_url = game_icon_url;
    this.game_icon_big_url = game_icon_big_url;
    this.game_is_new = game_is_new;
    // No range check on the rank; zero and negative numbers are kept as given.
    this.display_game_rank = display_game_rank;
    this.display_game_new_tab = display_game_new_tab;
    this.display_discover_new_tab = display_discover_new_tab;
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
  public String to_url() {
    return to_url;
  }

  @Override
  public boolean send_params() {
    return send_params;
  }

  @Override
  public String tab_icon_url() {
    return tab_icon_url;
  }

  @Override
  public String tab_background_color() {
    return tab_background_color;
  }

  @Nullable
  @Override
  public String game_name() {
    return game_name;
  }

  @Nullable
  @Override
  public String game_description() {
    return game_description;
  }

  @Nullable
  @Override
  public String game_icon_url() {
    return game_icon_url;
  }

  @Nullable
  @Override
  public String game_icon_big_url() {
    return game_icon_big_url;
  }

  @Override
  public boolean game_is_new() {
    return game_is_new;
  }

  @Override
  public int display_game_rank() {
    return display_game_rank;
  }

  @Override
  public boolean display_game_new_tab() {
    return display_game_new_tab;
  }

  @Override
  public boolean display_discover_new_tab() {
    return display_discover_new_tab;
  }

  @Override
  public String toString() {
    // Lists all fourteen fields in declaration order; null game strings print as "null".
    return "TabAdInfo{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "to_url=" + to_url + ", "
        + "send_params=" + send_params + ", "
        + "tab_icon_url=" + tab_icon_url + ", "
        + "tab_background_color=" + tab_background_color + ", "
        + "game_name=" + game_name + ", "
        + "game_description=" + game_description + ", "
        + "game_icon_url=" + game_icon_url + ", "
        + "game_icon_big_url=" + game_icon_big_url + ", "
        + "game_is_new=" + game_is_new + ", "
        + "display_game_rank=" + display_game_rank + ", "
        + "display_game_new_tab=" + display_game_new_tab + ", "
        + "display_discover_new_tab=" + display_discover_new_tab
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TabAdInfo) {
      TabAdInfo that = (TabAdInfo) o;
      // The required strings can call equals directly because the constructor keeps them non-null,
      // while the optional ones treat two nulls as equal. Matching runs through the other object's
      // accessors, so any TabAdInfo with the same values compares equal.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.to_url.equals(that.to_url()))
           && (this.send_params == that.send_params())
           && (this.tab_icon_url.equals(that.tab_icon_url()))
           && (this.tab_background_color.equals(that.tab_background_color()))
           && (this.game_name == null ? that.game_name() == null : this.game_name.equals(that.game_name()))
           && (this.game_description == null ? that.game_description() == null : this.game_description.equals(that.game_description()))
           && (this.game_icon_url == null ? that.game_icon_url() == null : this.game_icon_url.equals(that.game_icon_url()))
           && (this.game_icon_big_url == null ? that.game_icon_big_url() == null : this.game_icon_big_url.equals(that.game_icon_big_url()))
           && (this.game_is_new == that.game_is_new())
           && (this.display_game_rank == that.display_game_rank())
           && (this.display_game_new_tab == that.display_game_new_tab())
           && (this.display_discover_new_tab == that.display_discover_new_tab());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.to_url.hashCode();
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses, so
    // flipping a flag changes this step's input.
    h$ ^= this.send_params ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.tab_icon_url.hashCode();
    h$ *= 1000003;
    h$ ^= this.tab_background_color.hashCode();
    h$ *= 1000003;
    h$ ^= (game_name == null) ? 0 : this.game_name.hashCode();
    h$ *= 1000003;
    h$ ^= (game_description == null) ? 0 : this.game_description.hashCode();
    h$ *= 1000003;
    h$ ^= (game_icon_url == null) ? 0 : this.game_icon_url.hashCode();
    h$ *= 1000003;
    h$ ^= (game_icon_big_url == null) ? 0 : this.game_icon_big_url.hashCode();
    h$ *= 1000003;
    h$ ^= this.game_is_new ? 1231 : 1237;
    h$ *= 1000003;
    // The rank is XORed in as the int itself, so rank 0 leaves the running value unchanged at this
    // step, just as a null optional string does.
    h$ ^= this.display_game_rank;
    h$ *= 1000003;
    h$ ^= this.display_game_new_tab ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.display_discover_new_tab ? 1231 : 1237;
    return h$;
  }

}
