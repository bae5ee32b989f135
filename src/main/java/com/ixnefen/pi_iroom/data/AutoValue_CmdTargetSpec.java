package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_CmdTargetSpec extends $AutoValue_CmdTargetSpec {

  AutoValue_CmdTargetSpec(
      String uid) {
    super(uid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CmdTargetSpec> {
    private final Gson gson;
    private volatile TypeAdapter<String> uid_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CmdTargetSpec object) throws IOException {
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
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CmdTargetSpec read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uid = null;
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
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CmdTargetSpec(uid);
    }
  }
}
