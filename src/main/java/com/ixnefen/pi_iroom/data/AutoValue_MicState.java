package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_MicState extends $AutoValue_MicState {

  AutoValue_MicState(
      @Nullable User user,
      int micVolume,
      boolean selfControl) {
    super(user, micVolume, selfControl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MicState> {
    private final Gson gson;
    private volatile TypeAdapter<User> user_adapter;
    private volatile TypeAdapter<Integer> micVolume_adapter;
    private volatile TypeAdapter<Boolean> selfControl_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, MicState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("a");
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> user_adapter = this.user_adapter;
        if (user_adapter == null) {
          this.user_adapter = user_adapter = gson.getAdapter(User.class);
        }
        user_adapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("b");
      {
        TypeAdapter<Integer> micVolume_adapter = this.micVolume_adapter;
        if (micVolume_adapter == null) {
          this.micVolume_adapter = micVolume_adapter = gson.getAdapter(Integer.class);
        }
        micVolume_adapter.write(jsonWriter, object.micVolume());
      }
      jsonWriter.name("c");
      {
        TypeAdapter<Boolean> selfControl_adapter = this.selfControl_adapter;
        if (selfControl_adapter == null) {
          this.selfControl_adapter = selfControl_adapter = gson.getAdapter(Boolean.class);
        }
        selfControl_adapter.write(jsonWriter, object.selfControl());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public MicState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = null;
      int micVolume = 0;
      boolean selfControl = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "a":
          {
            TypeAdapter<User> user_adapter = this.user_adapter;
            if (user_adapter == null) {
              this.user_adapter = user_adapter = gson.getAdapter(User.class);
            }
            user = user_adapter.read(jsonReader);
            break;
          }
          case "b":
          {
            TypeAdapter<Integer> micVolume_adapter = this.micVolume_adapter;
            if (micVolume_adapter == null) {
              this.micVolume_adapter = micVolume_adapter = gson.getAdapter(Integer.class);
            }
            micVolume = micVolume_adapter.read(jsonReader);
            break;
          }
          case "c":
          {
            TypeAdapter<Boolean> selfControl_adapter = this.selfControl_adapter;
            if (selfControl_adapter == null) {
              this.selfControl_adapter = selfControl_adapter = gson.getAdapter(Boolean.class);
            }
            selfControl = selfControl_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MicState(user, micVolume, selfControl);
    }
  }
}
