/*
 * Converts a two-string record to and from JSON with Gson under the keys game_room_id and
 * game_room_password. The abstract class forwards both constructor arguments to its superclass.
 * The nested GsonTypeAdapter writes both keys in order, and it reads an object whose keys may come
 * in any order, starting from defaults set with its two setters and ending with a call to
 * AutoValue_GameAmongSchool.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_GameAmongSchool extends $$AutoValue_GameAmongSchool {

  $AutoValue_GameAmongSchool(
      String gameRoomId,
      String gameRoomPassword) {
    super(
        gameRoomId,
        gameRoomPassword);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameAmongSchool> {
    private final TypeAdapter<String> game_room_idAdapter;
    private final TypeAdapter<String> game_room_passwordAdapter;
    /**
     * Starting values for read when a key is missing. Both stay null unless a setter changes them,
     * so reading {} builds the object from two nulls.
     */
    private String defaultGame_room_id = null;
    private String defaultGame_room_password = null;

    public GsonTypeAdapter(Gson gson) {
      this.game_room_idAdapter = gson.getAdapter(String.class);
      this.game_room_passwordAdapter = gson.getAdapter(String.class);
    }

    /**
     * The setters return this for chaining and affect only read calls made afterwards.
     */
    public GsonTypeAdapter setDefaultGame_room_id(String defaultGame_room_id) {
      this.defaultGame_room_id = defaultGame_room_id;
      return this;
    }

    public GsonTypeAdapter setDefaultGame_room_password(String defaultGame_room_password) {
      this.defaultGame_room_password = defaultGame_room_password;
      return this;
    }

    /**
     * A Java null becomes a JSON null. Otherwise both keys are always written, with null values
     * passed to the String adapter as they are.
     */
    @Override
    public void write(JsonWriter jsonWriter, GameAmongSchool object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_room_id");
      game_room_idAdapter.write(jsonWriter, object.game_room_id());
      jsonWriter.name("game_room_password");
      game_room_passwordAdapter.write(jsonWriter, object.game_room_password());
      jsonWriter.endObject();
    }

    /**
     * Defaults are copied into locals first, so a key that appears twice keeps its last value and
     * the adapter's own defaults are never overwritten. Unknown keys have their value skipped, and
     * a JSON null in place of the object is consumed and returned as null.
     */
    @Override
    public GameAmongSchool read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultGame_room_id = this.defaultGame_room_id;
      String defaultGame_room_password = this.defaultGame_room_password;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "game_room_id": {
            defaultGame_room_id = game_room_idAdapter.read(jsonReader);
            continue;
          }
          case "game_room_password": {
            defaultGame_room_password = game_room_passwordAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments go in id-then-password order, the same order the constructor above forwards
      // to its superclass.
      return new AutoValue_GameAmongSchool(
          defaultGame_room_id,
          defaultGame_room_password);
    }
  }

}
