package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_ConfigResult extends $AutoValue_ConfigResult {

  AutoValue_ConfigResult(
      @Nullable CaptureParam capture_param,
      @Nullable RxConfigSpec rx_config) {
    super(capture_param, rx_config);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ConfigResult> {
    private final Gson gson;
    private volatile TypeAdapter<CaptureParam> capture_param_adapter;
    private volatile TypeAdapter<RxConfigSpec> rx_config_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ConfigResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("capture_param");
      if (object.capture_param() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CaptureParam> capture_param_adapter = this.capture_param_adapter;
        if (capture_param_adapter == null) {
          this.capture_param_adapter = capture_param_adapter = gson.getAdapter(CaptureParam.class);
        }
        capture_param_adapter.write(jsonWriter, object.capture_param());
      }
      jsonWriter.name("rx_config");
      if (object.rx_config() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<RxConfigSpec> rx_config_adapter = this.rx_config_adapter;
        if (rx_config_adapter == null) {
          this.rx_config_adapter = rx_config_adapter = gson.getAdapter(RxConfigSpec.class);
        }
        rx_config_adapter.write(jsonWriter, object.rx_config());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ConfigResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CaptureParam capture_param = null;
      RxConfigSpec rx_config = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "capture_param":
          {
            TypeAdapter<CaptureParam> capture_param_adapter = this.capture_param_adapter;
            if (capture_param_adapter == null) {
              this.capture_param_adapter = capture_param_adapter = gson.getAdapter(CaptureParam.class);
            }
            capture_param = capture_param_adapter.read(jsonReader);
            break;
          }
          case "rx_config":
          {
            TypeAdapter<RxConfigSpec> rx_config_adapter = this.rx_config_adapter;
            if (rx_config_adapter == null) {
              this.rx_config_adapter = rx_config_adapter = gson.getAdapter(RxConfigSpec.class);
            }
            rx_config = rx_config_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConfigResult(capture_param, rx_config);
    }
  }
}
