/*
 * Converts CustomPushContent to and from JSON with Gson. The concrete class only forwards its
 * constructor arguments to the abstract value class, and the nested adapter creates it once a
 * whole object has been read. The adapter fetches one delegate adapter per field from the Gson
 * passed to its constructor and keeps a mutable default per field that read() starts from; the
 * setDefault methods return the adapter so calls can be chained before use. write() emits every
 * key in a fixed order, while read() accepts keys in any order, skips unknown ones and leaves
 * absent ones at their defaults.
 */
package com.dalvebex.tongzhuogame.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPushContent extends $AutoValue_CustomPushContent {

  AutoValue_CustomPushContent(
      long uid,
      String type,
      PushUserInfo from_user,
      PushUserInfo invite_user,
      String room_id,
      String doll_name,
      String open_url,
      String game_id,
      String game_name,
      String room_title,
      String feed_uniq_id,
      boolean in_app_display,
      String to_page) {
    super(uid, type, from_user, invite_user, room_id, doll_name, open_url, game_id, game_name, room_title, feed_uniq_id, in_app_display, to_page);
  }

  /**
   * One instance can serve many reads and writes, but its defaults are shared state, so changing a
   * default affects every later read through the same instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomPushContent> {
    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<PushUserInfo> from_userAdapter;
    private final TypeAdapter<PushUserInfo> invite_userAdapter;
    private final TypeAdapter<String> room_idAdapter;
    private final TypeAdapter<String> doll_nameAdapter;
    private final TypeAdapter<String> open_urlAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> game_nameAdapter;
    private final TypeAdapter<String> room_titleAdapter;
    private final TypeAdapter<String> feed_uniq_idAdapter;
    private final TypeAdapter<Boolean> in_app_displayAdapter;
    private final TypeAdapter<String> to_pageAdapter;
    /**
     * Defaults start at Java's zero values until a setter changes them; defaultType starts null,
     * so a payload with no type key and no setDefaultType call ends in the constructor's
     * NullPointerException.
     */
    private long defaultUid = 0L;
    private String defaultType = null;
    private PushUserInfo defaultFrom_user = null;
    private PushUserInfo defaultInvite_user = null;
    private String defaultRoom_id = null;
    private String defaultDoll_name = null;
    private String defaultOpen_url = null;
    private String defaultGame_id = null;
    private String defaultGame_name = null;
    private String defaultRoom_title = null;
    private String defaultFeed_uniq_id = null;
    private boolean defaultIn_app_display = false;
    private String defaultTo_page = null;

    /**
     * Delegate adapters are resolved once here rather than on every read; the two PushUserInfo
     * delegates are whatever the given Gson returns for that class.
     */
    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.from_userAdapter = gson.getAdapter(PushUserInfo.class);
      this.invite_userAdapter = gson.getAdapter(PushUserInfo.class);
      this.room_idAdapter = gson.getAdapter(String.class);
      this.doll_nameAdapter = gson.getAdapter(String.class);
      this.open_urlAdapter = gson.getAdapter(String.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.game_nameAdapter = gson.getAdapter(String.class);
      this.room_titleAdapter = gson.getAdapter(String.class);
      this.feed_uniq_idAdapter = gson.getAdapter(String.class);
      this.in_app_displayAdapter = gson.getAdapter(Boolean.class);
      this.to_pageAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter mutates this adapter and returns it, so defaults can be set in one chain right
     * after construction.
     */
    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultFrom_user(PushUserInfo defaultFrom_user) {
      this.defaultFrom_user = defaultFrom_user;
      return this;
    }

    public GsonTypeAdapter setDefaultInvite_user(PushUserInfo defaultInvite_user) {
      this.defaultInvite_user = defaultInvite_user;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    public GsonTypeAdapter setDefaultDoll_name(String defaultDoll_name) {
      this.defaultDoll_name = defaultDoll_name;
      return this;
    }

    public GsonTypeAdapter setDefaultOpen_url(String defaultOpen_url) {
      this.defaultOpen_url = defaultOpen_url;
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

    public GsonTypeAdapter setDefaultRoom_title(String defaultRoom_title) {
      this.defaultRoom_title = defaultRoom_title;
      return this;
    }

    public GsonTypeAdapter setDefaultFeed_uniq_id(String defaultFeed_uniq_id) {
      this.defaultFeed_uniq_id = defaultFeed_uniq_id;
      return this;
    }

    public GsonTypeAdapter setDefaultIn_app_display(boolean defaultIn_app_display) {
      this.defaultIn_app_display = defaultIn_app_display;
      return this;
    }

    public GsonTypeAdapter setDefaultTo_page(String defaultTo_page) {
      this.defaultTo_page = defaultTo_page;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomPushContent object) throws IOException {
      // A null object becomes a JSON null rather than an empty object, mirroring read() returning
      // null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // uid and in_app_display are autoboxed to Long and Boolean for their delegates.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("from_user");
      // Nullable fields are handed to their delegates even when null; the delegate and the writer
      // decide how a null value appears in the output.
      from_userAdapter.write(jsonWriter, object.from_user());
      jsonWriter.name("invite_user");
      invite_userAdapter.write(jsonWriter, object.invite_user());
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("doll_name");
      doll_nameAdapter.write(jsonWriter, object.doll_name());
      jsonWriter.name("open_url");
      open_urlAdapter.write(jsonWriter, object.open_url());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("game_name");
      game_nameAdapter.write(jsonWriter, object.game_name());
      jsonWriter.name("room_title");
      room_titleAdapter.write(jsonWriter, object.room_title());
      jsonWriter.name("feed_uniq_id");
      feed_uniq_idAdapter.write(jsonWriter, object.feed_uniq_id());
      jsonWriter.name("in_app_display");
      in_app_displayAdapter.write(jsonWriter, object.in_app_display());
      jsonWriter.name("to_page");
      to_pageAdapter.write(jsonWriter, object.to_page());
      jsonWriter.endObject();
    }

    @Override
    public CustomPushContent read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result; nextNull consumes the token so the reader is positioned
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the adapter's default, so a key missing from the JSON keeps that
      // default, while a String key present with JSON null overwrites the default with null.
      long uid = defaultUid;
      String type = defaultType;
      PushUserInfo from_user = defaultFrom_user;
      PushUserInfo invite_user = defaultInvite_user;
      String room_id = defaultRoom_id;
      String doll_name = defaultDoll_name;
      String open_url = defaultOpen_url;
      String game_id = defaultGame_id;
      String game_name = defaultGame_name;
      String room_title = defaultRoom_title;
      String feed_uniq_id = defaultFeed_uniq_id;
      boolean in_app_display = defaultIn_app_display;
      String to_page = defaultTo_page;
      // Keys may arrive in any order, and if a key repeats, the later value wins because each case
      // just reassigns its local: {"type":"a","type":"b"} ends with type b.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            uid = uidAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "from_user": {
            from_user = from_userAdapter.read(jsonReader);
            continue;
          }
          case "invite_user": {
            invite_user = invite_userAdapter.read(jsonReader);
            continue;
          }
          case "room_id": {
            room_id = room_idAdapter.read(jsonReader);
            continue;
          }
          case "doll_name": {
            doll_name = doll_nameAdapter.read(jsonReader);
            continue;
          }
          case "open_url": {
            open_url = open_urlAdapter.read(jsonReader);
            continue;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            continue;
          }
          case "game_name": {
            game_name = game_nameAdapter.read(jsonReader);
            continue;
          }
          case "room_title": {
            room_title = room_titleAdapter.read(jsonReader);
            continue;
          }
          case "feed_uniq_id": {
            feed_uniq_id = feed_uniq_idAdapter.read(jsonReader);
            continue;
          }
          case "in_app_display": {
            in_app_display = in_app_displayAdapter.read(jsonReader);
            continue;
          }
          case "to_page": {
            to_page = to_pageAdapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // extra keys do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, leaving the reader after this object for whatever
      // the caller reads next.
      jsonReader.endObject();
      // The immutable value is built only after every key is read; this is where a type that is
      // still null throws.
      return new AutoValue_CustomPushContent(
          uid,
          type,
          from_user,
          invite_user,
          room_id,
          doll_name,
          open_url,
          game_id,
          game_name,
          room_title,
          feed_uniq_id,
          in_app_display,
          to_page);
    }
  }
}
