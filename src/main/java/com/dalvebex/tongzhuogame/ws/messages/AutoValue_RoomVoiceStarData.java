/*
 * Converts RoomVoiceStarData values to and from a JSON object with the single key target_user. Its
 * BasicUser value is written and read entirely by whatever adapter the given Gson resolves for
 * BasicUser. Reading falls back to a settable default when the key is absent.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

final class AutoValue_RoomVoiceStarData extends $AutoValue_RoomVoiceStarData {

  AutoValue_RoomVoiceStarData(BasicUser target_user) {
    super(target_user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomVoiceStarData> {
    private final TypeAdapter<BasicUser> target_userAdapter;
    private BasicUser defaultTarget_user = null;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once at construction, so the delegate is fixed for the life of this adapter.
      this.target_userAdapter = gson.getAdapter(BasicUser.class);
    }

    public GsonTypeAdapter setDefaultTarget_user(BasicUser defaultTarget_user) {
      this.defaultTarget_user = defaultTarget_user;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomVoiceStarData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("target_user");
      target_userAdapter.write(jsonWriter, object.target_user());
      jsonWriter.endObject();
    }

    @Override
    public RoomVoiceStarData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Remains the default unless a target_user key appears. In that case the delegate's result
      // replaces it, even if that result is null.
      BasicUser target_user = defaultTarget_user;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "target_user": {
            target_user = target_userAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped in full.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoomVoiceStarData(target_user);
    }
  }
}
