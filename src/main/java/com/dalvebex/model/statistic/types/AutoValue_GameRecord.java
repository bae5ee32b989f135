/*
 * Builds GameRecord objects and converts them to and from JSON through a Gson TypeAdapter that
 * writes {"record_id": n}. Reading skips unknown keys and falls back to a configurable default
 * when record_id is absent. JSON null maps to a null GameRecord in either direction.
 */
package com.dalvebex.model.statistic.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_GameRecord extends $AutoValue_GameRecord {

  AutoValue_GameRecord(
      long record_id) {
    super(record_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameRecord> {
    private final TypeAdapter<Long> record_idAdapter;
    /**
     * Used for record_id when the key is missing from the input; setDefaultRecord_id changes it
     * and returns this for chaining.
     */
    private long defaultRecord_id = 0L;
    public GsonTypeAdapter(Gson gson) {
      this.record_idAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultRecord_id(long defaultRecord_id) {
      this.defaultRecord_id = defaultRecord_id;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameRecord object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("record_id");
      record_idAdapter.write(jsonWriter, object.record_id());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public GameRecord read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default, so an input of {} yields a record with the default id, which is 0
      // unless changed.
      long record_id = defaultRecord_id;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "record_id": {
            record_id = record_idAdapter.read(jsonReader).longValue();
            break;
          }
          // Unknown keys are consumed with skipValue, so the reader stays positioned at the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameRecord(record_id);
    }
  }
}
