/*
 * Converts RoomGuideConfig values, a pair of long fields, to and from JSON with Gson through the
 * nested GsonTypeAdapter. The adapter writes both keys, and on read it fills any missing key from
 * a default that is 0 unless changed through the chained setters.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RoomGuideConfig extends $AutoValue_RoomGuideConfig {

  AutoValue_RoomGuideConfig(
      final long display_duration,
      final long display_interval) {
    super(display_duration, display_interval);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoomGuideConfig> {
    private final TypeAdapter<Long> display_durationAdapter;
    private final TypeAdapter<Long> display_intervalAdapter;
    /**
     * Both defaults start at 0, so {} reads as duration 0 and interval 0, and
     * {"display_interval":30} reads as duration 0 and interval 30.
     */
    private long defaultDisplay_duration = 0l;
    private long defaultDisplay_interval = 0l;

    public GsonTypeAdapter(Gson gson) {
      display_durationAdapter = gson.getAdapter(Long.class);
      display_intervalAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultDisplay_duration(long defaultDisplay_duration) {
      this.defaultDisplay_duration = defaultDisplay_duration;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay_interval(long defaultDisplay_interval) {
      this.defaultDisplay_interval = defaultDisplay_interval;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RoomGuideConfig object) throws IOException {
      // A null value is written as JSON null, and read turns a JSON null back into a null result
      // instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("display_duration");
      display_durationAdapter.write(jsonWriter, object.display_duration());
      jsonWriter.name("display_interval");
      display_intervalAdapter.write(jsonWriter, object.display_interval());
      jsonWriter.endObject();
    }

    @Override
    public RoomGuideConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long display_duration = defaultDisplay_duration;
      long display_interval = defaultDisplay_interval;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "display_duration": {
            // With Gson's built-in Long adapter, a JSON null yields a null Long and unboxing it
            // throws NullPointerException; a fractional number such as 1.5 is rejected with an
            // exception instead of being truncated.
            display_duration = display_durationAdapter.read(jsonReader);
            break;
          }
          case "display_interval": {
            display_interval = display_intervalAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RoomGuideConfig(display_duration, display_interval);
    }
  }
}
