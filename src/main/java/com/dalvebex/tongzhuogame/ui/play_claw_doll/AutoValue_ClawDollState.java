package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ClawDollState extends ClawDollState {

  AutoValue_ClawDollState() {
  }

  @Override
  public String toString() {
    return "ClawDollState{}";
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof ClawDollState;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ClawDollState> {

    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, ClawDollState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.endObject();
    }

    @Override
    public ClawDollState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        jsonReader.nextName();
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_ClawDollState();
    }
  }
}
