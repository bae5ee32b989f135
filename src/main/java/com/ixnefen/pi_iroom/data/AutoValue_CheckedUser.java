package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_CheckedUser extends $AutoValue_CheckedUser {

  AutoValue_CheckedUser(
      String uid,
      @Nullable String ve_name,
      boolean streaming) {
    super(uid, ve_name, streaming);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckedUser> {
    private final Gson gson;
    private volatile TypeAdapter<String> uid_adapter;
    private volatile TypeAdapter<String> ve_name_adapter;
    private volatile TypeAdapter<Boolean> streaming_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CheckedUser object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> uid_adapter = this.uid_adapter;
        if (uid_adapter == null) {
          this.uid_adapter = uid_adapter = gson.getAdapter(String.class);
        }
        uid_adapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("ve_name");
      if (object.ve_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> ve_name_adapter = this.ve_name_adapter;
        if (ve_name_adapter == null) {
          this.ve_name_adapter = ve_name_adapter = gson.getAdapter(String.class);
        }
        ve_name_adapter.write(jsonWriter, object.ve_name());
      }
      jsonWriter.name("streaming");
      {
        TypeAdapter<Boolean> streaming_adapter = this.streaming_adapter;
        if (streaming_adapter == null) {
          this.streaming_adapter = streaming_adapter = gson.getAdapter(Boolean.class);
        }
        streaming_adapter.write(jsonWriter, object.streaming());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CheckedUser read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uid = null;
      String ve_name = null;
      boolean streaming = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid":
          {
            TypeAdapter<String> uid_adapter = this.uid_adapter;
            if (uid_adapter == null) {
              this.uid_adapter = uid_adapter = gson.getAdapter(String.class);
            }
            uid = uid_adapter.read(jsonReader);
            break;
          }
          case "ve_name":
          {
            TypeAdapter<String> ve_name_adapter = this.ve_name_adapter;
            if (ve_name_adapter == null) {
              this.ve_name_adapter = ve_name_adapter = gson.getAdapter(String.class);
            }
            ve_name = ve_name_adapter.read(jsonReader);
            break;
          }
          case "streaming":
          {
            TypeAdapter<Boolean> streaming_adapter = this.streaming_adapter;
            if (streaming_adapter == null) {
              this.streaming_adapter = streaming_adapter = gson.getAdapter(Boolean.class);
            }
            streaming = streaming_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckedUser(uid, ve_name, streaming);
    }
  }
}
