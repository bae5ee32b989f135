/*
 * Completes the count value class and adds a Gson TypeAdapter that reads and writes it as a JSON
 * object with a single left_count key. The adapter gets an Integer adapter from the Gson instance
 * once, at construction, and reuses it for every read and write. A settable default fills in the
 * count when the key is missing from the input.
 */
package com.dalvebex.model.count_limit.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CountLimitResult extends $AutoValue_CountLimitResult {

  AutoValue_CountLimitResult(
      int left_count) {
    super(left_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CountLimitResult> {
    private final TypeAdapter<Integer> left_countAdapter;
    /**
     * Used when the incoming object has no left_count key. setDefaultLeft_count returns the
     * adapter itself, so it can be chained right after construction.
     */
    private int defaultLeft_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.left_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultLeft_count(int defaultLeft_count) {
      this.defaultLeft_count = defaultLeft_count;
      return this;
    }

    @Override
    public CountLimitResult read(JsonReader jsonReader) throws IOException {
      // The null token is consumed first, so a JSON null gives a null result and leaves the reader
      // at the next token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Unknown keys are skipped. A repeated left_count key overwrites the earlier value, so the
      // last one wins, and {} yields the default.
      int left_count = defaultLeft_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "left_count": {
            left_count = left_countAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CountLimitResult(
          left_count);
    }

    @Override
    public void write(JsonWriter jsonWriter, CountLimitResult object) throws IOException {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("left_count");
      left_countAdapter.write(jsonWriter, object.left_count());
      jsonWriter.endObject();
    }
  }

}
