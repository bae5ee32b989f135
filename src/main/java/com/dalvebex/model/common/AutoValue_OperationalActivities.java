/*
 * Converts an OperationalActivities value to and from a JSON object with thirteen fixed keys, and
 * builds the concrete value class that reading produces. GsonTypeAdapter gets one delegate adapter
 * per property from the Gson instance in its constructor, then reuses them on each call. write
 * emits the keys in declaration order. read fills thirteen locals from the configured defaults,
 * overwrites those whose keys appear, and passes them to the constructor in the same positional
 * order. Defaults set through the chained setters change only later read calls; write ignores
 * them.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete subclass that read instantiates; it adds nothing beyond forwarding its values to the
 * superclass.
 */
final class AutoValue_OperationalActivities extends $AutoValue_OperationalActivities {
  /**
   * Parameters are positional, so read must pass its thirteen locals in exactly this order;
   * swapping two arguments of the same type, such as two GameActivity values, would compile but
   * store values under the wrong property.
   */
  AutoValue_OperationalActivities(
      final String title,
      final String icon,
      final String url,
      final String icon_big,
      final String colour_ribbon_zip_url,
      final Window window,
      final GameActivity game_activity,
      final GameActivity game_activity_new,
      final List<GameActivity> game_activity_list,
      final GameTabConfig activity_tab,
      final List<RoomActivity> room_activity,
      final Long online_reward_room_id,
      final GameActivity feed_activity) {
    super(
        title,
        icon,
        url,
        icon_big,
        colour_ribbon_zip_url,
        window,
        game_activity,
        game_activity_new,
        game_activity_list,
        activity_tab,
        room_activity,
        online_reward_room_id,
        feed_activity);
  }

  /**
   * Register this through Gson, or call write and read directly, for OperationalActivities; the
   * nested GameActivity and RoomActivity values are handled by whatever adapters the same Gson
   * returns for those types.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OperationalActivities> {
    /**
     * Fallback values used by read for keys missing from the input; all start null, so an absent
     * key yields a null property unless a setter was called.
     */
    private String defaultTitle = null;
    private String defaultIcon = null;
    private String defaultUrl = null;
    private String defaultIcon_big = null;
    private String defaultColour_ribbon_zip_url = null;
    private Window defaultWindow = null;
    private GameActivity defaultGame_activity = null;
    private GameActivity defaultGame_activity_new = null;
    private List<GameActivity> defaultGame_activity_list = null;
    private GameTabConfig defaultActivity_tab = null;
    private List<RoomActivity> defaultRoom_activity = null;
    private Long defaultOnline_reward_room_id = null;
    private GameActivity defaultFeed_activity = null;
    /**
     * Delegate adapters, one per property, resolved once in the constructor; the Gson passed in
     * must already know how to handle Window, GameActivity, GameTabConfig and RoomActivity.
     */
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> icon_bigAdapter;
    private final TypeAdapter<String> colour_ribbon_zip_urlAdapter;
    private final TypeAdapter<Window> windowAdapter;
    private final TypeAdapter<GameActivity> game_activityAdapter;
    private final TypeAdapter<GameActivity> game_activity_newAdapter;
    private final TypeAdapter<List<GameActivity>> game_activity_listAdapter;
    private final TypeAdapter<GameTabConfig> activity_tabAdapter;
    private final TypeAdapter<List<RoomActivity>> room_activityAdapter;
    private final TypeAdapter<Long> online_reward_room_idAdapter;
    private final TypeAdapter<GameActivity> feed_activityAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.icon_bigAdapter = gson.getAdapter(String.class);
      this.colour_ribbon_zip_urlAdapter = gson.getAdapter(String.class);
      this.windowAdapter = gson.getAdapter(Window.class);
      this.game_activityAdapter = gson.getAdapter(GameActivity.class);
      this.game_activity_newAdapter = gson.getAdapter(GameActivity.class);
      // A TypeToken subclass keeps the element type, which a plain List.class would lose; without
      // it Gson would not know to decode the elements as GameActivity.
      this.game_activity_listAdapter = gson.getAdapter(new TypeToken<List<GameActivity>>() {});
      this.activity_tabAdapter = gson.getAdapter(GameTabConfig.class);
      this.room_activityAdapter = gson.getAdapter(new TypeToken<List<RoomActivity>>() {});
      // Read as a boxed Long so a missing or JSON null id stays null instead of becoming zero.
      this.online_reward_room_idAdapter = gson.getAdapter(Long.class);
      this.feed_activityAdapter = gson.getAdapter(GameActivity.class);
    }

    /**
     * Writes a single JSON object whose thirteen names match the keys read accepts, so output
     * written here parses back into an equal set of properties.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final OperationalActivities object) throws IOException {
      // A null value becomes JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each property is written under its name even when its value is null; what the delegate
      // emits in that case is left to that adapter and the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("icon_big");
      icon_bigAdapter.write(jsonWriter, object.icon_big());
      jsonWriter.name("colour_ribbon_zip_url");
      colour_ribbon_zip_urlAdapter.write(jsonWriter, object.colour_ribbon_zip_url());
      jsonWriter.name("window");
      windowAdapter.write(jsonWriter, object.window());
      jsonWriter.name("game_activity");
      game_activityAdapter.write(jsonWriter, object.game_activity());
      jsonWriter.name("game_activity_new");
      game_activity_newAdapter.write(jsonWriter, object.game_activity_new());
      jsonWriter.name("game_activity_list");
      game_activity_listAdapter.write(jsonWriter, object.game_activity_list());
      jsonWriter.name("activity_tab");
      activity_tabAdapter.write(jsonWriter, object.activity_tab());
      jsonWriter.name("room_activity");
      room_activityAdapter.write(jsonWriter, object.room_activity());
      jsonWriter.name("online_reward_room_id");
      online_reward_room_idAdapter.write(jsonWriter, object.online_reward_room_id());
      jsonWriter.name("feed_activity");
      feed_activityAdapter.write(jsonWriter, object.feed_activity());
      jsonWriter.endObject();
    }

    /**
     * Parses one JSON object into a new AutoValue_OperationalActivities, or returns null for a
     * JSON null; any other token makes beginObject throw IllegalStateException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public OperationalActivities read(final JsonReader jsonReader) throws IOException {
      // The null must be consumed with nextNull so the reader moves past it before returning.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying the configured defaults into locals lets parsed values replace them for this call
      // only, so parsing never changes the adapter's own fields.
      String defaultTitle = this.defaultTitle;
      String defaultIcon = this.defaultIcon;
      String defaultUrl = this.defaultUrl;
      String defaultIcon_big = this.defaultIcon_big;
      String defaultColour_ribbon_zip_url = this.defaultColour_ribbon_zip_url;
      Window defaultWindow = this.defaultWindow;
      GameActivity defaultGame_activity = this.defaultGame_activity;
      GameActivity defaultGame_activity_new = this.defaultGame_activity_new;
      List<GameActivity> defaultGame_activity_list = this.defaultGame_activity_list;
      GameTabConfig defaultActivity_tab = this.defaultActivity_tab;
      List<RoomActivity> defaultRoom_activity = this.defaultRoom_activity;
      Long defaultOnline_reward_room_id = this.defaultOnline_reward_room_id;
      GameActivity defaultFeed_activity = this.defaultFeed_activity;
      // Loops over the object's members in input order; if a key appears twice, the later value
      // wins because it simply overwrites the local.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "title": {
            defaultTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            defaultIcon = iconAdapter.read(jsonReader);
            break;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            break;
          }
          case "icon_big": {
            defaultIcon_big = icon_bigAdapter.read(jsonReader);
            break;
          }
          case "colour_ribbon_zip_url": {
            defaultColour_ribbon_zip_url = colour_ribbon_zip_urlAdapter.read(jsonReader);
            break;
          }
          case "window": {
            defaultWindow = windowAdapter.read(jsonReader);
            break;
          }
          case "game_activity": {
            defaultGame_activity = game_activityAdapter.read(jsonReader);
            break;
          }
          case "game_activity_new": {
            defaultGame_activity_new = game_activity_newAdapter.read(jsonReader);
            break;
          }
          case "game_activity_list": {
            defaultGame_activity_list = game_activity_listAdapter.read(jsonReader);
            break;
          }
          case "activity_tab": {
            defaultActivity_tab = activity_tabAdapter.read(jsonReader);
            break;
          }
          case "room_activity": {
            defaultRoom_activity = room_activityAdapter.read(jsonReader);
            break;
          }
          case "online_reward_room_id": {
            // For example, {"online_reward_room_id": 42} sets this local to 42L, and the room id
            // in the result is 42.
            defaultOnline_reward_room_id = online_reward_room_idAdapter.read(jsonReader);
            break;
          }
          case "feed_activity": {
            defaultFeed_activity = feed_activityAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with any nested value, so extra fields in the input do
          // not break parsing; {"title":"A","extra":{"x":1}} yields title "A" and every other
          // property at its default.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace so the reader is positioned correctly for whatever
      // surrounds this object.
      jsonReader.endObject();
      return new AutoValue_OperationalActivities(
          defaultTitle,
          defaultIcon,
          defaultUrl,
          defaultIcon_big,
          defaultColour_ribbon_zip_url,
          defaultWindow,
          defaultGame_activity,
          defaultGame_activity_new,
          defaultGame_activity_list,
          defaultActivity_tab,
          defaultRoom_activity,
          defaultOnline_reward_room_id,
          defaultFeed_activity);
    }

    /**
     * Each setter changes the value read uses for a missing key and returns this so calls can be
     * chained; because the field is mutated, the change affects every later read on this adapter
     * instance.
     */
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon_big(String defaultIcon_big) {
      this.defaultIcon_big = defaultIcon_big;
      return this;
    }

    public GsonTypeAdapter setDefaultColour_ribbon_zip_url(String defaultColour_ribbon_zip_url) {
      this.defaultColour_ribbon_zip_url = defaultColour_ribbon_zip_url;
      return this;
    }

    public GsonTypeAdapter setDefaultWindow(Window defaultWindow) {
      this.defaultWindow = defaultWindow;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_activity(GameActivity defaultGame_activity) {
      this.defaultGame_activity = defaultGame_activity;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_activity_new(GameActivity defaultGame_activity_new) {
      this.defaultGame_activity_new = defaultGame_activity_new;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_activity_list(List<GameActivity> defaultGame_activity_list) {
      this.defaultGame_activity_list = defaultGame_activity_list;
      return this;
    }

    public GsonTypeAdapter setDefaultActivity_tab(GameTabConfig defaultActivity_tab) {
      this.defaultActivity_tab = defaultActivity_tab;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_activity(List<RoomActivity> defaultRoom_activity) {
      this.defaultRoom_activity = defaultRoom_activity;
      return this;
    }

    public GsonTypeAdapter setDefaultOnline_reward_room_id(Long defaultOnline_reward_room_id) {
      this.defaultOnline_reward_room_id = defaultOnline_reward_room_id;
      return this;
    }

    public GsonTypeAdapter setDefaultFeed_activity(GameActivity defaultFeed_activity) {
      this.defaultFeed_activity = defaultFeed_activity;
      return this;
    }

  }
}
