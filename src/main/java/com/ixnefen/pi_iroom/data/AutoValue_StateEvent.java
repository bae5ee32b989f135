package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_StateEvent extends $AutoValue_StateEvent {

  AutoValue_StateEvent(
      @Nullable FunctionState music_state,
      @Nullable FunctionState metronome_state,
      @Nullable FunctionState camera_zoom_state,
      @Nullable FunctionState external_data) {
    super(music_state, metronome_state, camera_zoom_state, external_data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StateEvent> {
    private final Gson gson;
    private volatile TypeAdapter<FunctionState> music_state_adapter;
    private volatile TypeAdapter<FunctionState> metronome_state_adapter;
    private volatile TypeAdapter<FunctionState> camera_zoom_state_adapter;
    private volatile TypeAdapter<FunctionState> external_data_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, StateEvent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      if (object.music_state() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FunctionState> music_state_adapter = this.music_state_adapter;
        if (music_state_adapter == null) {
          this.music_state_adapter = music_state_adapter = gson.getAdapter(FunctionState.class);
        }
        music_state_adapter.write(jsonWriter, object.music_state());
      }
      jsonWriter.name("b");
      if (object.metronome_state() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FunctionState> metronome_state_adapter = this.metronome_state_adapter;
        if (metronome_state_adapter == null) {
          this.metronome_state_adapter = metronome_state_adapter = gson.getAdapter(FunctionState.class);
        }
        metronome_state_adapter.write(jsonWriter, object.metronome_state());
      }
      jsonWriter.name("c");
      if (object.camera_zoom_state() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FunctionState> camera_zoom_state_adapter = this.camera_zoom_state_adapter;
        if (camera_zoom_state_adapter == null) {
          this.camera_zoom_state_adapter = camera_zoom_state_adapter = gson.getAdapter(FunctionState.class);
        }
        camera_zoom_state_adapter.write(jsonWriter, object.camera_zoom_state());
      }
      jsonWriter.name("d");
      if (object.external_data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FunctionState> external_data_adapter = this.external_data_adapter;
        if (external_data_adapter == null) {
          this.external_data_adapter = external_data_adapter = gson.getAdapter(FunctionState.class);
        }
        external_data_adapter.write(jsonWriter, object.external_data());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public StateEvent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      FunctionState music_state = null;
      FunctionState metronome_state = null;
      FunctionState camera_zoom_state = null;
      FunctionState external_data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "a":
          {
            TypeAdapter<FunctionState> music_state_adapter = this.music_state_adapter;
            if (music_state_adapter == null) {
              this.music_state_adapter = music_state_adapter = gson.getAdapter(FunctionState.class);
            }
            music_state = music_state_adapter.read(jsonReader);
            break;
          }
          case "b":
          {
            TypeAdapter<FunctionState> metronome_state_adapter = this.metronome_state_adapter;
            if (metronome_state_adapter == null) {
              this.metronome_state_adapter = metronome_state_adapter = gson.getAdapter(FunctionState.class);
            }
            metronome_state = metronome_state_adapter.read(jsonReader);
            break;
          }
          case "c":
          {
            TypeAdapter<FunctionState> camera_zoom_state_adapter = this.camera_zoom_state_adapter;
            if (camera_zoom_state_adapter == null) {
              this.camera_zoom_state_adapter = camera_zoom_state_adapter = gson.getAdapter(FunctionState.class);
            }
            camera_zoom_state = camera_zoom_state_adapter.read(jsonReader);
            break;
          }
          case "d":
          {
            TypeAdapter<FunctionState> external_data_adapter = this.external_data_adapter;
            if (external_data_adapter == null) {
              this.external_data_adapter = external_data_adapter = gson.getAdapter(FunctionState.class);
            }
            external_data = external_data_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StateEvent(music_state, metronome_state, camera_zoom_state, external_data);
    }
  }
}
