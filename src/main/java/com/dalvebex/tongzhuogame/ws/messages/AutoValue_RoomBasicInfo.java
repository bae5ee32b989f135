/*
 * Converts RoomBasicInfo values to and from JSON objects with three string keys: room_description,
 * room_description_url and room_background_url. The nested adapter takes a String adapter for each
 * key from the Gson it is built with and writes all three keys in that order. On reading it fills
 * each field from the matching key, or from a default when the key is absent; the chained setters
 * can change those defaults.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomBasicInfo extends $AutoValue_RoomBasicInfo {

  AutoValue_RoomBasicInfo(String room_description, String room_description_url, String room_background_url) {
    super(room_description, room_description_url, room_background_url);
  }

  /**
   * Keeps state between reads only through its defaults. The setters return this, so several can
   * be chained after construction.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RoomBasicInfo> {
    private final TypeAdapter<String> room_descriptionAdapter;
    private final TypeAdapter<String> room_description_urlAdapter;
    private final TypeAdapter<String> room_background_urlAdapter;
    private String defaultRoom_description = null;
    private String defaultRoom_description_url = null;
    private String defaultRoom_background_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.room_descriptionAdapter = gson.getAdapter(String.class);
      this.room_description_urlAdapter = gson.getAdapter(String.class);
      this.room_background_urlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultRoom_background_url(String defaultRoom_background_url) {
      this.defaultRoom_background_url = defaultRoom_background_url;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_description(String defaultRoom_description) {
      this.defaultRoom_description = defaultRoom_description;
      return this;
    }

    public GsonTypeAdapter setDefaultRoom_description_url(String defaultRoom_description_url) {
      this.defaultRoom_description_url = defaultRoom_description_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomBasicInfo object) throws IOException {
      // A null RoomBasicInfo becomes a JSON null literal. Otherwise all three names are written,
      // and a null field is emitted or dropped according to the writer's null-serialization
      // setting.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("room_description");
      room_descriptionAdapter.write(jsonWriter, object.room_description());
      jsonWriter.name("room_description_url");
      room_description_urlAdapter.write(jsonWriter, object.room_description_url());
      jsonWriter.name("room_background_url");
      room_background_urlAdapter.write(jsonWriter, object.room_background_url());
      jsonWriter.endObject();
    }

    @Override
    public RoomBasicInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String room_description = defaultRoom_description;
      String room_description_url = defaultRoom_description_url;
      String room_background_url = defaultRoom_background_url;
      // The loop runs until the closing brace is next. Keys may arrive in any order, and a
      // repeated key replaces the earlier value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "room_description": {
            // An explicit JSON null here yields null and overrides the default, since the String
            // adapter reads null tokens as null.
            room_description = room_descriptionAdapter.read(jsonReader);
            break;
          }
          case "room_description_url": {
            room_description_url = room_description_urlAdapter.read(jsonReader);
            break;
          }
          case "room_background_url": {
            room_background_url = room_background_urlAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognized keys have their entire value skipped, nested structures included, which
            // keeps the reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoomBasicInfo(room_description, room_description_url, room_background_url);
    }
  }
}
