/*
 * Converts TabAdInfo values to and from JSON objects with Gson; the fourteen fields are nine
 * strings, four booleans and one int. The nested GsonTypeAdapter looks up one delegate adapter per
 * field when constructed and writes every field under a fixed key in declaration order. On read it
 * seeds all fourteen locals from its default fields, overwrites each one whose key appears, skips
 * unknown keys and passes the result to the package-private constructor. Defaults are mutable
 * adapter state set through chained setters, so changing one affects every later read through the
 * same adapter.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TabAdInfo extends $AutoValue_TabAdInfo {

  /**
   * Package-private: read is the caller shown here, and it passes the fourteen values
   * positionally, so a new field must take the same position in this parameter list, the
   * superclass call and read's return statement.
   */
  AutoValue_TabAdInfo(
      final String id,
      final String name,
      final String to_url,
      final boolean send_params,
      final String tab_icon_url,
      final String tab_background_color,
      final String game_name,
      final String game_description,
      final String game_icon_url,
      final String game_icon_big_url,
      final boolean game_is_new,
      final int display_game_rank,
      final boolean display_game_new_tab,
      final boolean display_discover_new_tab) {
    super(id, name, to_url, send_params, tab_icon_url, tab_background_color, game_name, game_description, game_icon_url, game_icon_big_url, game_is_new, display_game_rank, display_game_new_tab, display_discover_new_tab);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TabAdInfo> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> to_urlAdapter;
    /**
     * The delegates for flags and rank use boxed types because Gson resolves adapters by class;
     * read unboxes their results into primitive locals.
     */
    private final TypeAdapter<Boolean> send_paramsAdapter;
    private final TypeAdapter<String> tab_icon_urlAdapter;
    private final TypeAdapter<String> tab_background_colorAdapter;
    private final TypeAdapter<String> game_nameAdapter;
    private final TypeAdapter<String> game_descriptionAdapter;
    private final TypeAdapter<String> game_icon_urlAdapter;
    private final TypeAdapter<String> game_icon_big_urlAdapter;
    private final TypeAdapter<Boolean> game_is_newAdapter;
    private final TypeAdapter<Integer> display_game_rankAdapter;
    private final TypeAdapter<Boolean> display_game_new_tabAdapter;
    private final TypeAdapter<Boolean> display_discover_new_tabAdapter;
    /**
     * String defaults start as null and primitive defaults as false or 0, and they apply only to
     * absent keys, so {} yields an object whose strings are all null, whose flags are all false
     * and whose rank is 0.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultTo_url = null;
    private boolean defaultSend_params = false;
    private String defaultTab_icon_url = null;
    private String defaultTab_background_color = null;
    private String defaultGame_name = null;
    private String defaultGame_description = null;
    private String defaultGame_icon_url = null;
    private String defaultGame_icon_big_url = null;
    private boolean defaultGame_is_new = false;
    private int defaultDisplay_game_rank = 0;
    private boolean defaultDisplay_game_new_tab = false;
    private boolean defaultDisplay_discover_new_tab = false;

    /**
     * Each field gets its own lookup even when the type repeats; Gson chooses the String, Boolean
     * or Integer adapter by its own registrations, so a custom adapter registered for one of those
     * types serves every field of that type.
     */
    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      nameAdapter = gson.getAdapter(String.class);
      to_urlAdapter = gson.getAdapter(String.class);
      send_paramsAdapter = gson.getAdapter(Boolean.class);
      tab_icon_urlAdapter = gson.getAdapter(String.class);
      tab_background_colorAdapter = gson.getAdapter(String.class);
      game_nameAdapter = gson.getAdapter(String.class);
      game_descriptionAdapter = gson.getAdapter(String.class);
      game_icon_urlAdapter = gson.getAdapter(String.class);
      game_icon_big_urlAdapter = gson.getAdapter(String.class);
      game_is_newAdapter = gson.getAdapter(Boolean.class);
      display_game_rankAdapter = gson.getAdapter(Integer.class);
      display_game_new_tabAdapter = gson.getAdapter(Boolean.class);
      display_discover_new_tabAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter stores a default and returns this so calls can chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultName("tab").setDefaultDisplay_game_rank(1); reads that have
     * already finished are not affected.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_url(String defaultTo_url) {
      this.defaultTo_url = defaultTo_url;
      return this;
    }

    public GsonTypeAdapter setDefaultSend_params(boolean defaultSend_params) {
      this.defaultSend_params = defaultSend_params;
      return this;
    }

    public GsonTypeAdapter setDefaultTab_icon_url(String defaultTab_icon_url) {
      this.defaultTab_icon_url = defaultTab_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultTab_background_color(String defaultTab_background_color) {
      this.defaultTab_background_color = defaultTab_background_color;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
      this.defaultGame_name = defaultGame_name;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_description(String defaultGame_description) {
      this.defaultGame_description = defaultGame_description;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_icon_url(String defaultGame_icon_url) {
      this.defaultGame_icon_url = defaultGame_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_icon_big_url(String defaultGame_icon_big_url) {
      this.defaultGame_icon_big_url = defaultGame_icon_big_url;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_is_new(boolean defaultGame_is_new) {
      this.defaultGame_is_new = defaultGame_is_new;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_game_rank(int defaultDisplay_game_rank) {
      this.defaultDisplay_game_rank = defaultDisplay_game_rank;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_game_new_tab(boolean defaultDisplay_game_new_tab) {
      this.defaultDisplay_game_new_tab = defaultDisplay_game_new_tab;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_discover_new_tab(boolean defaultDisplay_discover_new_tab) {
      this.defaultDisplay_discover_new_tab = defaultDisplay_discover_new_tab;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TabAdInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are emitted with the same snake_case names that read matches, so every key in this
      // method's output is recognized when read back.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // A null String goes to its delegate and may be written as null or dropped, depending on the
      // writer's serializeNulls setting.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("to_url");
      to_urlAdapter.write(jsonWriter, object.to_url());
      jsonWriter.name("send_params");
      send_paramsAdapter.write(jsonWriter, object.send_params());
      jsonWriter.name("tab_icon_url");
      tab_icon_urlAdapter.write(jsonWriter, object.tab_icon_url());
      jsonWriter.name("tab_background_color");
      tab_background_colorAdapter.write(jsonWriter, object.tab_background_color());
      jsonWriter.name("game_name");
      game_nameAdapter.write(jsonWriter, object.game_name());
      jsonWriter.name("game_description");
      game_descriptionAdapter.write(jsonWriter, object.game_description());
      jsonWriter.name("game_icon_url");
      game_icon_urlAdapter.write(jsonWriter, object.game_icon_url());
      jsonWriter.name("game_icon_big_url");
      game_icon_big_urlAdapter.write(jsonWriter, object.game_icon_big_url());
      jsonWriter.name("game_is_new");
      game_is_newAdapter.write(jsonWriter, object.game_is_new());
      jsonWriter.name("display_game_rank");
      display_game_rankAdapter.write(jsonWriter, object.display_game_rank());
      jsonWriter.name("display_game_new_tab");
      display_game_new_tabAdapter.write(jsonWriter, object.display_game_new_tab());
      jsonWriter.name("display_discover_new_tab");
      display_discover_new_tabAdapter.write(jsonWriter, object.display_discover_new_tab());
      jsonWriter.endObject();
    }

    @Override
    public TabAdInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults so that any key absent from the input keeps its default;
      // for {"id":"a","game_is_new":true} the result has id "a", game_is_new true and every other
      // field at its default.
      String id = defaultId;
      String name = defaultName;
      String to_url = defaultTo_url;
      boolean send_params = defaultSend_params;
      String tab_icon_url = defaultTab_icon_url;
      String tab_background_color = defaultTab_background_color;
      String game_name = defaultGame_name;
      String game_description = defaultGame_description;
      String game_icon_url = defaultGame_icon_url;
      String game_icon_big_url = defaultGame_icon_big_url;
      boolean game_is_new = defaultGame_is_new;
      int display_game_rank = defaultDisplay_game_rank;
      boolean display_game_new_tab = defaultDisplay_game_new_tab;
      boolean display_discover_new_tab = defaultDisplay_discover_new_tab;
      // A repeated key is read again and its last occurrence wins; each case reads one value, so
      // the reader is left before the next name or the closing brace.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "to_url": {
            to_url = to_urlAdapter.read(jsonReader);
            break;
          }
          case "send_params": {
            // Gson's built-in Boolean adapter also accepts a string such as "true", while a JSON
            // null produces a null Boolean whose unboxing throws NullPointerException.
            send_params = send_paramsAdapter.read(jsonReader);
            break;
          }
          case "tab_icon_url": {
            tab_icon_url = tab_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "tab_background_color": {
            tab_background_color = tab_background_colorAdapter.read(jsonReader);
            break;
          }
          case "game_name": {
            game_name = game_nameAdapter.read(jsonReader);
            break;
          }
          case "game_description": {
            game_description = game_descriptionAdapter.read(jsonReader);
            break;
          }
          case "game_icon_url": {
            game_icon_url = game_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "game_icon_big_url": {
            game_icon_big_url = game_icon_big_urlAdapter.read(jsonReader);
            break;
          }
          case "game_is_new": {
            game_is_new = game_is_newAdapter.read(jsonReader);
            break;
          }
          case "display_game_rank": {
            // Gson's built-in Integer adapter rejects a rank outside the int range or with a
            // fraction instead of truncating it, and a JSON null throws NullPointerException on
            // unboxing.
            display_game_rank = display_game_rankAdapter.read(jsonReader);
            break;
          }
          case "display_game_new_tab": {
            display_game_new_tab = display_game_new_tabAdapter.read(jsonReader);
            break;
          }
          case "display_discover_new_tab": {
            display_discover_new_tab = display_discover_new_tabAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values of unknown keys are consumed whole, however deeply nested, so keys this
            // adapter does not know do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace; without it the reader would stay inside this object
      // and the caller's next read would fail.
      jsonReader.endObject();
      return new AutoValue_TabAdInfo(id, name, to_url, send_params, tab_icon_url, tab_background_color, game_name, game_description, game_icon_url, game_icon_big_url, game_is_new, display_game_rank, display_game_new_tab, display_discover_new_tab);
    }
  }
}
