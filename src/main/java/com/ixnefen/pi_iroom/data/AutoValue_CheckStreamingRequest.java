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

final class AutoValue_CheckStreamingRequest extends $AutoValue_CheckStreamingRequest {

  AutoValue_CheckStreamingRequest(
      String client_sdk_version,
      String device,
      String group_id,
      String room_id,
      List<CheckedUser> users) {
    super(client_sdk_version, device, group_id, room_id, users);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckStreamingRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> client_sdk_version_adapter;
    private volatile TypeAdapter<String> device_adapter;
    private volatile TypeAdapter<String> group_id_adapter;
    private volatile TypeAdapter<String> room_id_adapter;
    private volatile TypeAdapter<List<CheckedUser>> users_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CheckStreamingRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("client_sdk_version");
      if (object.client_sdk_version() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> client_sdk_version_adapter = this.client_sdk_version_adapter;
        if (client_sdk_version_adapter == null) {
          this.client_sdk_version_adapter = client_sdk_version_adapter = gson.getAdapter(String.class);
        }
        client_sdk_version_adapter.write(jsonWriter, object.client_sdk_version());
      }
      jsonWriter.name("device");
      if (object.device() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> device_adapter = this.device_adapter;
        if (device_adapter == null) {
          this.device_adapter = device_adapter = gson.getAdapter(String.class);
        }
        device_adapter.write(jsonWriter, object.device());
      }
      jsonWriter.name("group_id");
      if (object.group_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> group_id_adapter = this.group_id_adapter;
        if (group_id_adapter == null) {
          this.group_id_adapter = group_id_adapter = gson.getAdapter(String.class);
        }
        group_id_adapter.write(jsonWriter, object.group_id());
      }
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
    public CheckStreamingRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String client_sdk_version = null;
      String device = null;
      String group_id = null;
      String room_id = null;
      List<CheckedUser> users = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "client_sdk_version":
          {
            TypeAdapter<String> client_sdk_version_adapter = this.client_sdk_version_adapter;
            if (client_sdk_version_adapter == null) {
              this.client_sdk_version_adapter = client_sdk_version_adapter = gson.getAdapter(String.class);
            }
            client_sdk_version = client_sdk_version_adapter.read(jsonReader);
            break;
          }
          case "device":
          {
            TypeAdapter<String> device_adapter = this.device_adapter;
            if (device_adapter == null) {
              this.device_adapter = device_adapter = gson.getAdapter(String.class);
            }
            device = device_adapter.read(jsonReader);
            break;
          }
          case "group_id":
          {
            TypeAdapter<String> group_id_adapter = this.group_id_adapter;
            if (group_id_adapter == null) {
              this.group_id_adapter = group_id_adapter = gson.getAdapter(String.class);
            }
            group_id = group_id_adapter.read(jsonReader);
            break;
          }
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
      return new AutoValue_CheckStreamingRequest(client_sdk_version, device, group_id, room_id, users);
    }
  }
}
