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

final class AutoValue_MicControlState extends $AutoValue_MicControlState {

  AutoValue_MicControlState(
      int defaultMicVolume,
      boolean defaultSelfControl,
      @Nullable List<MicState> micStates,
      long seq) {
    super(defaultMicVolume, defaultSelfControl, micStates, seq);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MicControlState> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> defaultMicVolume_adapter;
    private volatile TypeAdapter<Boolean> defaultSelfControl_adapter;
    private volatile TypeAdapter<List<MicState>> micStates_adapter;
    private volatile TypeAdapter<Long> seq_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, MicControlState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      {
        TypeAdapter<Integer> defaultMicVolume_adapter = this.defaultMicVolume_adapter;
        if (defaultMicVolume_adapter == null) {
          this.defaultMicVolume_adapter = defaultMicVolume_adapter = gson.getAdapter(Integer.class);
        }
        defaultMicVolume_adapter.write(jsonWriter, object.defaultMicVolume());
      }
      jsonWriter.name("b");
      {
        TypeAdapter<Boolean> defaultSelfControl_adapter = this.defaultSelfControl_adapter;
        if (defaultSelfControl_adapter == null) {
          this.defaultSelfControl_adapter = defaultSelfControl_adapter = gson.getAdapter(Boolean.class);
        }
        defaultSelfControl_adapter.write(jsonWriter, object.defaultSelfControl());
      }
      jsonWriter.name("c");
      if (object.micStates() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<MicState>> micStates_adapter = this.micStates_adapter;
        if (micStates_adapter == null) {
          this.micStates_adapter = micStates_adapter = gson.getAdapter(new TypeToken<List<MicState>>() {});
        }
        micStates_adapter.write(jsonWriter, object.micStates());
      }
      jsonWriter.name("d");
      {
        TypeAdapter<Long> seq_adapter = this.seq_adapter;
        if (seq_adapter == null) {
          this.seq_adapter = seq_adapter = gson.getAdapter(Long.class);
        }
        seq_adapter.write(jsonWriter, object.seq());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public MicControlState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int defaultMicVolume = 0;
      boolean defaultSelfControl = false;
      List<MicState> micStates = null;
      long seq = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "a":
          {
            TypeAdapter<Integer> defaultMicVolume_adapter = this.defaultMicVolume_adapter;
            if (defaultMicVolume_adapter == null) {
              this.defaultMicVolume_adapter = defaultMicVolume_adapter = gson.getAdapter(Integer.class);
            }
            defaultMicVolume = defaultMicVolume_adapter.read(jsonReader);
            break;
          }
          case "b":
          {
            TypeAdapter<Boolean> defaultSelfControl_adapter = this.defaultSelfControl_adapter;
            if (defaultSelfControl_adapter == null) {
              this.defaultSelfControl_adapter = defaultSelfControl_adapter = gson.getAdapter(Boolean.class);
            }
            defaultSelfControl = defaultSelfControl_adapter.read(jsonReader);
            break;
          }
          case "c":
          {
            TypeAdapter<List<MicState>> micStates_adapter = this.micStates_adapter;
            if (micStates_adapter == null) {
              this.micStates_adapter = micStates_adapter = gson.getAdapter(new TypeToken<List<MicState>>() {});
            }
            micStates = micStates_adapter.read(jsonReader);
            break;
          }
          case "d":
          {
            TypeAdapter<Long> seq_adapter = this.seq_adapter;
            if (seq_adapter == null) {
              this.seq_adapter = seq_adapter = gson.getAdapter(Long.class);
            }
            seq = seq_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MicControlState(defaultMicVolume, defaultSelfControl, micStates, seq);
    }
  }
}
