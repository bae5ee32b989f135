/*
 * Immutable holder for the operational-activity payload: display strings, a Window, several
 * GameActivity entries and a list of them, a GameTabConfig tab, a list of RoomActivity and a boxed
 * room id; it is the concrete state behind OperationalActivities. Every field may be null, and the
 * constructor stores each argument as given, with no checks. equals, hashCode and toString all
 * walk the thirteen fields in the same declaration order, and equals and hashCode both treat null
 * as a value of its own. Window, GameActivity and RoomActivity values compare through their own
 * equals, so separately built instances match when their fields match.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_OperationalActivities extends OperationalActivities {

  private final String title;
  private final String icon;
  private final String url;
  private final String icon_big;
  private final String colour_ribbon_zip_url;
  private final OperationalActivities.Window window;
  private final OperationalActivities.GameActivity game_activity;
  private final OperationalActivities.GameActivity game_activity_new;
  /**
   * The lists are kept as the same references the caller passed, so later changes to their
   * contents show in this object's equals, hashCode and toString.
   */
  private final List<OperationalActivities.GameActivity> game_activity_list;
  private final GameTabConfig activity_tab;
  private final List<OperationalActivities.RoomActivity> room_activity;
  /**
   * A boxed Long, so it can be null as well as 0; equals tells null from 0L, though both add 0 to
   * hashCode.
   */
  private final Long online_reward_room_id;
  private final OperationalActivities.GameActivity feed_activity;

  /**
   * No argument is validated; any mix of nulls, including all thirteen, gives a valid instance
   * whose matching accessors return null.
   */
  $AutoValue_OperationalActivities(
      @Nullable String title,
      @Nullable String icon,
      @Nullable String url,
      @Nullable String icon_big,
      @Nullable String colour_ribbon_zip_url,
      @Nullable OperationalActivities.Window window,
      @Nullable OperationalActivities.GameActivity game_activity,
      @Nullable OperationalActivities.GameActivity game_activity_new,
      @Nullable List<OperationalActivities.GameActivity> game_activity_list,
      @Nullable GameTabConfig activity_tab,
      @Nullable List<OperationalActivities.RoomActivity> room_activity,
      @Nullable Long online_reward_room_id,
      @Nullable OperationalActivities.GameActivity feed_activity) {
    this.title = title;
    this.icon = icon;
    this.url = url;
    this.icon_big = icon_big;
    this.colour_ribbon_zip_url = colour_ribbon_zip_url;
    this.window = window;
    this.game_activity = game_activity;
    this.game_activity_new = game_activity_new;
    this.game_activity_list = game_activity_list;
    this.activity_tab = activity_tab;
    this.room_activity = room_activity;
    this.online_reward_room_id = online_reward_room_id;
    this.feed_activity = feed_activity;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String icon() {
    return icon;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String icon_big() {
    return icon_big;
  }

  @Nullable
  @Override
  public String colour_ribbon_zip_url() {
    return colour_ribbon_zip_url;
  }

  @Nullable
  @Override
  public OperationalActivities.Window window() {
    return window;
  }

  @Nullable
  @Override
  public OperationalActivities.GameActivity game_activity() {
    return game_activity;
  }

  @Nullable
  @Override
  public OperationalActivities.GameActivity game_activity_new() {
    return game_activity_new;
  }

  @Nullable
  @Override
  public List<OperationalActivities.GameActivity> game_activity_list() {
    return game_activity_list;
  }

  @Nullable
  @Override
  public GameTabConfig activity_tab() {
    return activity_tab;
  }

  @Nullable
  @Override
  public List<OperationalActivities.RoomActivity> room_activity() {
    return room_activity;
  }

  @Nullable
  @Override
  public Long online_reward_room_id() {
    return online_reward_room_id;
  }

  @Nullable
  @Override
  public OperationalActivities.GameActivity feed_activity() {
    return feed_activity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object only has to be some OperationalActivities, read through its accessors, so a
    // different subclass with the same values counts as equal.
    if (o instanceof OperationalActivities) {
      OperationalActivities that = (OperationalActivities) o;
      // Each field is compared null-safely: both null match, one null fails, otherwise this side's
      // equals decides, and the && chain stops at the first mismatch. The two lists compare
      // element by element in order, so the same activities in a different order are unequal.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && ((this.icon_big == null) ? (that.icon_big() == null) : this.icon_big.equals(that.icon_big()))
          && ((this.colour_ribbon_zip_url == null) ? (that.colour_ribbon_zip_url() == null) : this.colour_ribbon_zip_url.equals(that.colour_ribbon_zip_url()))
          && ((this.window == null) ? (that.window() == null) : this.window.equals(that.window()))
          && ((this.game_activity == null) ? (that.game_activity() == null) : this.game_activity.equals(that.game_activity()))
          && ((this.game_activity_new == null) ? (that.game_activity_new() == null) : this.game_activity_new.equals(that.game_activity_new()))
          && ((this.game_activity_list == null) ? (that.game_activity_list() == null) : this.game_activity_list.equals(that.game_activity_list()))
          && ((this.activity_tab == null) ? (that.activity_tab() == null) : this.activity_tab.equals(that.activity_tab()))
          && ((this.room_activity == null) ? (that.room_activity() == null) : this.room_activity.equals(that.room_activity()))
          && ((this.online_reward_room_id == null) ? (that.online_reward_room_id() == null) : this.online_reward_room_id.equals(that.online_reward_room_id()))
          && ((this.feed_activity == null) ? (that.feed_activity() == null) : this.feed_activity.equals(that.feed_activity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 then XORs in that field's hash, 0 for
    // null, letting int overflow wrap. With only title set to a string whose hash is t, h becomes
    // (1000003 ^ t) multiplied by 1000003 twelve more times, so the position of a field changes
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : icon.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (icon_big == null) ? 0 : icon_big.hashCode();
    h *= 1000003;
    h ^= (colour_ribbon_zip_url == null) ? 0 : colour_ribbon_zip_url.hashCode();
    h *= 1000003;
    h ^= (window == null) ? 0 : window.hashCode();
    h *= 1000003;
    h ^= (game_activity == null) ? 0 : game_activity.hashCode();
    h *= 1000003;
    h ^= (game_activity_new == null) ? 0 : game_activity_new.hashCode();
    h *= 1000003;
    h ^= (game_activity_list == null) ? 0 : game_activity_list.hashCode();
    h *= 1000003;
    h ^= (activity_tab == null) ? 0 : activity_tab.hashCode();
    h *= 1000003;
    h ^= (room_activity == null) ? 0 : room_activity.hashCode();
    h *= 1000003;
    h ^= (online_reward_room_id == null) ? 0 : online_reward_room_id.hashCode();
    h *= 1000003;
    h ^= (feed_activity == null) ? 0 : feed_activity.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as null, and nested values and lists print through their own toString.
    return "OperationalActivities{"
        + "title=" + title + ", "
        + "icon=" + icon + ", "
        + "url=" + url + ", "
        + "icon_big=" + icon_big + ", "
        + "colour_ribbon_zip_url=" + colour_ribbon_zip_url + ", "
        + "window=" + window + ", "
        + "game_activity=" + game_activity + ", "
        + "game_activity_new=" + game_activity_new + ", "
        + "game_activity_list=" + game_activity_list + ", "
        + "activity_tab=" + activity_tab + ", "
        + "room_activity=" + room_activity + ", "
        + "online_reward_room_id=" + online_reward_room_id + ", "
        + "feed_activity=" + feed_activity
        + "}";
  }
}
