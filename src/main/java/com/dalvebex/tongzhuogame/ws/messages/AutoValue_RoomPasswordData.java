/*
 * Converts RoomPasswordData values to and from a JSON object with the single string key password.
 * The nested adapter writes that key through a String adapter taken from its Gson. On reading it
 * takes the key's value or falls back to a configurable default.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomPasswordData extends $AutoValue_RoomPasswordData {

  AutoValue_RoomPasswordData(String password) {
    super(password);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomPasswordData> {
    private final TypeAdapter<String> passwordAdapter;
    private String defaultPassword = null;

    public GsonTypeAdapter(Gson gson) {
      this.passwordAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomPasswordData object) throws IOException {
      // A null object is written as a JSON null literal.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("password");
      passwordAdapter.write(jsonWriter, object.password());
      jsonWriter.endObject();
    }

    @Override
    public RoomPasswordData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays at the default unless a password key appears; if the key appears more than once, the
      // last value wins.
      String password = defaultPassword;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "password": {
            password = passwordAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped together with their full values.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoomPasswordData(password);
    }
  }
}
