/*
 * Converts a record of eight properties, including a nested list of user records, to and from a
 * JSON object whose keys match the accessor names. The constructor fetches one delegate adapter
 * per property from the supplied Gson. The list elements are therefore converted by whatever
 * adapter that Gson resolves for IMDoudizhuUser. Chainable setters may install fallback values.
 * Each read starts from those fallbacks, overwrites only the keys found in the input and skips
 * every other key.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_IMDoudizhuInfo extends $$AutoValue_IMDoudizhuInfo {

  $AutoValue_IMDoudizhuInfo(
      String group_fight_msg_id,
      String game_room_id,
      long doudizhu_id,
      String game_status,
      String game_id,
      String game_name,
      String game_icon_url,
      List<IMDoudizhuUser> room_users_info) {
    super(group_fight_msg_id, game_room_id, doudizhu_id, game_status, game_id, game_name, game_icon_url, room_users_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IMDoudizhuInfo> {
    private final TypeAdapter<String> group_fight_msg_idAdapter;
    private final TypeAdapter<String> game_room_idAdapter;
    private final TypeAdapter<Long> doudizhu_idAdapter;
    private final TypeAdapter<String> game_statusAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> game_nameAdapter;
    private final TypeAdapter<String> game_icon_urlAdapter;
    /**
     * A List<IMDoudizhuUser>.class literal can't carry the element type, so the anonymous
     * TypeToken subclass records it and lets Gson choose an element adapter.
     */
    private final TypeAdapter<List<IMDoudizhuUser>> room_users_infoAdapter;
    private String defaultGroup_fight_msg_id = null;
    private String defaultGame_room_id = null;
    /**
     * The one primitive fallback; it can't mean absent, so a missing doudizhu_id reads as 0 unless
     * setDefaultDoudizhu_id changed it.
     */
    private long defaultDoudizhu_id = 0L;
    private String defaultGame_status = null;
    private String defaultGame_id = null;
    private String defaultGame_name = null;
    private String defaultGame_icon_url = null;
    /**
     * When input lacks room_users_info, this exact list reference is passed to the constructor on
     * every such read, so one list set here reaches many objects.
     */
    private List<IMDoudizhuUser> defaultRoom_users_info = null;

    public GsonTypeAdapter(Gson gson) {
      this.group_fight_msg_idAdapter = gson.getAdapter(String.class);
      this.game_room_idAdapter = gson.getAdapter(String.class);
      this.doudizhu_idAdapter = gson.getAdapter(Long.class);
      this.game_statusAdapter = gson.getAdapter(String.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.game_nameAdapter = gson.getAdapter(String.class);
      this.game_icon_urlAdapter = gson.getAdapter(String.class);
      this.room_users_infoAdapter = gson.getAdapter(new TypeToken<List<IMDoudizhuUser>>() {});
    }

    /**
     * Each setter returns the adapter for chaining and affects only reads that start after the
     * call, since read copies the fallbacks into locals at its start.
     */
    public GsonTypeAdapter setDefaultGroup_fight_msg_id(String defaultGroup_fight_msg_id) {
      this.defaultGroup_fight_msg_id = defaultGroup_fight_msg_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_room_id(String defaultGame_room_id) {
      this.defaultGame_room_id = defaultGame_room_id;
      return this;
    }

    public GsonTypeAdapter setDefaultDoudizhu_id(long defaultDoudizhu_id) {
      this.defaultDoudizhu_id = defaultDoudizhu_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_status(String defaultGame_status) {
      this.defaultGame_status = defaultGame_status;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
      this.defaultGame_name = defaultGame_name;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_icon_url(String defaultGame_icon_url) {
      this.defaultGame_icon_url = defaultGame_icon_url;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_users_info(List<IMDoudizhuUser> defaultRoom_users_info) {
      this.defaultRoom_users_info = defaultRoom_users_info;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, IMDoudizhuInfo object) throws IOException {
      // A null object writes a JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order regardless of the order they were read in.
      jsonWriter.beginObject();
      jsonWriter.name("group_fight_msg_id");
      group_fight_msg_idAdapter.write(jsonWriter, object.group_fight_msg_id());
      jsonWriter.name("game_room_id");
      game_room_idAdapter.write(jsonWriter, object.game_room_id());
      jsonWriter.name("doudizhu_id");
      doudizhu_idAdapter.write(jsonWriter, object.doudizhu_id());
      jsonWriter.name("game_status");
      game_statusAdapter.write(jsonWriter, object.game_status());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("game_name");
      game_nameAdapter.write(jsonWriter, object.game_name());
      jsonWriter.name("game_icon_url");
      game_icon_urlAdapter.write(jsonWriter, object.game_icon_url());
      jsonWriter.name("room_users_info");
      room_users_infoAdapter.write(jsonWriter, object.room_users_info());
      jsonWriter.endObject();
    }

    @Override
    public IMDoudizhuInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null and consumes the token, so the reader stays
      // positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String group_fight_msg_id = defaultGroup_fight_msg_id;
      String game_room_id = defaultGame_room_id;
      long doudizhu_id = defaultDoudizhu_id;
      String game_status = defaultGame_status;
      String game_id = defaultGame_id;
      String game_name = defaultGame_name;
      String game_icon_url = defaultGame_icon_url;
      List<IMDoudizhuUser> room_users_info = defaultRoom_users_info;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "group_fight_msg_id": {
            group_fight_msg_id = group_fight_msg_idAdapter.read(jsonReader);
            break;
          }
          case "game_room_id": {
            game_room_id = game_room_idAdapter.read(jsonReader);
            break;
          }
          case "doudizhu_id": {
            // The Long from the delegate is unboxed into a long, so "doudizhu_id": null throws
            // NullPointerException, whereas a null for any string key or the list is simply
            // stored.
            doudizhu_id = doudizhu_idAdapter.read(jsonReader);
            break;
          }
          case "game_status": {
            game_status = game_statusAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "game_name": {
            game_name = game_nameAdapter.read(jsonReader);
            break;
          }
          case "game_icon_url": {
            game_icon_url = game_icon_urlAdapter.read(jsonReader);
            break;
          }
          case "room_users_info": {
            room_users_info = room_users_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped value and all, including nested objects or arrays, so they
            // never reach the switch again.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"game_id":"7","extra":[1]} with no setters called gives game_id "7", doudizhu_id
      // 0 and null for the other six, and extra is discarded.
      return new AutoValue_IMDoudizhuInfo(
          group_fight_msg_id,
          game_room_id,
          doudizhu_id,
          game_status,
          game_id,
          game_name,
          game_icon_url,
          room_users_info);
    }
  }

}
