package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_ReportAliveResult extends $AutoValue_ReportAliveResult {

  AutoValue_ReportAliveResult(
      long last_active) {
    super(last_active);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReportAliveResult> {
    private final Gson gson;
    private volatile TypeAdapter<Long> last_active_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ReportAliveResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("last_active");
      {
        TypeAdapter<Long> last_active_adapter = this.last_active_adapter;
        if (last_active_adapter == null) {
          this.last_active_adapter = last_active_adapter = gson.getAdapter(Long.class);
        }
        last_active_adapter.write(jsonWriter, object.last_active());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ReportAliveResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long last_active = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "last_active":
          {
            TypeAdapter<Long> last_active_adapter = this.last_active_adapter;
            if (last_active_adapter == null) {
              this.last_active_adapter = last_active_adapter = gson.getAdapter(Long.class);
            }
            last_active = last_active_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReportAliveResult(last_active);
    }
  }
}
