package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_CheckStreamingResult extends $AutoValue_CheckStreamingResult {

  AutoValue_CheckStreamingResult(
      String room_id,
      List<CheckedUser> users) {
    super(room_id, users);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckStreamingResult> {
    private final Gson gson;
    private volatile TypeAdapter<String> room_id_adapter;
    private volatile TypeAdapter<List<CheckedUser>> users_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CheckStreamingResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("room_id");
      if (object.room_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> room_id_adapter = this.room_id_adapter;
        if (room_id_adapter == null) {
          this.room_id_adapter = room_id_adapter = gson.getAdapter(String.class);
        }
        room_id_adapter.write(jsonWriter, object.room_id());
      }
      jsonWriter.name("users");
      if (object.users() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CheckedUser>> users_adapter = this.users_adapter;
        if (users_adapter == null) {
          this.users_adapter = users_adapter = gson.getAdapter(new TypeToken<List<CheckedUser>>() {});
        }
        users_adapter.write(jsonWriter, object.users());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CheckStreamingResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String room_id = null;
      List<CheckedUser> users = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "room_id":
          {
            TypeAdapter<String> room_id_adapter = this.room_id_adapter;
            if (room_id_adapter == null) {
              this.room_id_adapter = room_id_adapter = gson.getAdapter(String.class);
            }
            room_id = room_id_adapter.read(jsonReader);
            break;
          }
          case "users":
          {
            TypeAdapter<List<CheckedUser>> users_adapter = this.users_adapter;
            if (users_adapter == null) {
              this.users_adapter = users_adapter = gson.getAdapter(new TypeToken<List<CheckedUser>>() {});
            }
            users = users_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckStreamingResult(room_id, users);
    }
  }
}
