/*
 * Converts Collaboration values to and from JSON objects with the keys id, game_id, room_id and
 * server_url. The abstract class only forwards its four constructor arguments to its superclass,
 * and the nested adapter does the JSON work. The adapter takes one delegate adapter per field from
 * the given Gson when it is built. It writes the keys in a fixed order. On reading, it starts each
 * field at a configurable default, overwrites it from any matching key, skips unknown keys, and
 * builds an AutoValue_Collaboration from the result.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Collaboration extends $$AutoValue_Collaboration {

  $AutoValue_Collaboration(
      final long id,
      final String game_id,
      final String room_id,
      final String server_url
      ) {
    super(id, game_id, room_id, server_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Collaboration> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> game_idAdapter;
    private final TypeAdapter<String> room_idAdapter;
    private final TypeAdapter<String> server_urlAdapter;
    /**
     * These defaults fill any field whose key is missing from the incoming object. The setters
     * below change them and return the adapter so calls can be chained. A new default affects only
     * reads that start after it is set.
     */
    private long defaultId = 0L;
    private String defaultGame_id = null;
    private String defaultRoom_id = null;
    private String defaultServer_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.game_idAdapter = gson.getAdapter(String.class);
      this.room_idAdapter = gson.getAdapter(String.class);
      this.server_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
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

    public GsonTypeAdapter setDefaultServer_url(String defaultServer_url) {
      this.defaultServer_url = defaultServer_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Collaboration object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("game_id");
      game_idAdapter.write(jsonWriter, object.game_id());
      jsonWriter.name("room_id");
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("server_url");
      server_urlAdapter.write(jsonWriter, object.server_url());
      jsonWriter.endObject();
    }

    @Override
    public Collaboration read(JsonReader jsonReader) throws IOException {
      // A JSON null reads as a null Collaboration, not as an object built from the defaults.
      // nextNull consumes the token so the reader stays in step with the stream.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String game_id = defaultGame_id;
      String room_id = defaultRoom_id;
      String server_url = defaultServer_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If a key appears twice, the later value wins, because each case simply overwrites its
        // local variable.
        switch (_name) {
          case "id": {
            // The delegate returns a Long that is unboxed into the primitive, so a JSON null under
            // id throws NullPointerException instead of keeping defaultId.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            game_id = game_idAdapter.read(jsonReader);
            break;
          }
          case "room_id": {
            room_id = room_idAdapter.read(jsonReader);
            break;
          }
          case "server_url": {
            server_url = server_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, including any nested object or array, so
            // extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Collaboration(
          id,
          game_id,
          room_id,
          server_url);
    }
  }

}
