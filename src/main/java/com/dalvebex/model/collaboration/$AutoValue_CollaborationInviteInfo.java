/*
 * Adds Gson JSON conversion for CollaborationInviteInfo values on top of the
 * $$AutoValue_CollaborationInviteInfo base, to which the constructor hands all six fields
 * unchanged. The nested GsonTypeAdapter fetches one delegate adapter per field from the supplied
 * Gson when it is built. Its write emits a six-key object in a fixed order, and its read rebuilds
 * an AutoValue_CollaborationInviteInfo from whatever keys are present. Per-field defaults set
 * through the chained setters fill in any key the JSON omits, so those setters must be called
 * before read for them to take effect.
 */
package com.dalvebex.model.collaboration;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CollaborationInviteInfo extends $$AutoValue_CollaborationInviteInfo {

  $AutoValue_CollaborationInviteInfo(
      final long collaboration_id,
      final String game_id,
      final String room_id,
      final String game_name,
      final int left_time,
      final String server_url) {
    super(collaboration_id, game_id, room_id, game_name, left_time, server_url);
  }

  /**
   * Converts between JSON objects and CollaborationInviteInfo. An instance holds mutable defaults,
   * so every caller sharing one adapter also shares its defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CollaborationInviteInfo> {

    private final TypeAdapter<Long> collaboration_idAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> room_idAdapter;
    private final TypeAdapter<String> game_nameAdapter;
    private final TypeAdapter<Integer> left_timeAdapter;
    private final TypeAdapter<String> server_urlAdapter;
    /**
     * These are the values read uses when a key is absent. They start at 0 or null, and each
     * setter below replaces one and returns this so calls can be chained.
     */
    private long defaultCollaboration_id = 0L;
    private String defaultGame_id = null;
    private String defaultRoom_id = null;
    private String defaultGame_name = null;
    private int defaultLeft_time = 0;
    private String defaultServer_url = null;

    /**
     * Delegates are looked up once here, so whatever adapters the given Gson has registered for
     * Long, String and Integer govern how each field is written and read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.collaboration_idAdapter = gson.getAdapter(Long.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.room_idAdapter = gson.getAdapter(String.class);
      this.game_nameAdapter = gson.getAdapter(String.class);
      this.left_timeAdapter = gson.getAdapter(Integer.class);
      this.server_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultCollaboration_id(long defaultCollaboration_id) {
      this.defaultCollaboration_id = defaultCollaboration_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_id(String defaultGame_id) {
      this.defaultGame_id = defaultGame_id;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_id(String defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_name(String defaultGame_name) {
      this.defaultGame_name = defaultGame_name;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft_time(int defaultLeft_time) {
      this.defaultLeft_time = defaultLeft_time;
      return this;
    }

    public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
      this.defaultServer_url = defaultServer_url;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CollaborationInviteInfo object) throws IOException {
      // A null object becomes a JSON null rather than an empty object, mirroring read, which turns
      // a JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in this order under the same names that read matches, so output
      // from write can be fed back to read. Null strings are passed to their adapter rather than
      // skipped here.
      jsonWriter.beginObject();
      jsonWriter.name("collaboration_id");
      collaboration_idAdapter.write(jsonWriter, object.collaboration_id());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("game_name");
      game_nameAdapter.write(jsonWriter, object.game_name());
      jsonWriter.name("left_time");
      left_timeAdapter.write(jsonWriter, object.left_time());
      jsonWriter.name("server_url");
      server_urlAdapter.write(jsonWriter, object.server_url());
      jsonWriter.endObject();
    }

    @Override
    public CollaborationInviteInfo read(JsonReader jsonReader) throws IOException {
      // Consumes the null token so the reader moves past it before null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default. For example, {"collaboration_id":7} yields id 7,
      // leaves game_id, room_id, game_name and server_url at their defaults, and sets left_time to
      // defaultLeft_time.
      long collaboration_id = defaultCollaboration_id;
      String game_id = defaultGame_id;
      String room_id = defaultRoom_id;
      String game_name = defaultGame_name;
      int left_time = defaultLeft_time;
      String server_url = defaultServer_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // When a key repeats, the later value overwrites the earlier one; continue moves straight
        // on to the next key.
        switch (_name) {
          case "collaboration_id":
            collaboration_id = collaboration_idAdapter.read(jsonReader);
            continue;
          case "game_id":
            game_id = game_idAdapter.read(jsonReader);
            continue;
          case "room_id":
            room_id = room_idAdapter.read(jsonReader);
            continue;
          case "game_name":
            game_name = game_nameAdapter.read(jsonReader);
            continue;
          case "left_time":
            left_time = left_timeAdapter.read(jsonReader);
            continue;
          case "server_url":
            server_url = server_urlAdapter.read(jsonReader);
            continue;
          default:
            // Unknown keys are skipped together with any nested value, so extra fields in the JSON
            // do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CollaborationInviteInfo(
          collaboration_id,
          game_id,
          room_id,
          game_name,
          left_time,
          server_url);
    }
  }
}
