package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_CameraZoom extends $AutoValue_CameraZoom {

  AutoValue_CameraZoom(
      float ratio) {
    super(ratio);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CameraZoom> {
    private final Gson gson;
    private volatile TypeAdapter<Float> ratio_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CameraZoom object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      {
        TypeAdapter<Float> ratio_adapter = this.ratio_adapter;
        if (ratio_adapter == null) {
          this.ratio_adapter = ratio_adapter = gson.getAdapter(Float.class);
        }
        ratio_adapter.write(jsonWriter, object.ratio());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CameraZoom read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float ratio = 0f;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "a":
          {
            TypeAdapter<Float> ratio_adapter = this.ratio_adapter;
            if (ratio_adapter == null) {
              this.ratio_adapter = ratio_adapter = gson.getAdapter(Float.class);
            }
            ratio = ratio_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CameraZoom(ratio);
    }
  }
}
