/*
 * Concrete DanmuResponseLeftCount plus a Gson TypeAdapter that converts it to and from a JSON
 * object with one danmu_response_left_count member. Reading starts from a configurable default and
 * replaces it when the member is present. Any other member is skipped, and a new instance is built
 * through the package-private constructor.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DanmuResponseLeftCount extends $AutoValue_DanmuResponseLeftCount {

  AutoValue_DanmuResponseLeftCount(
      int danmu_response_left_count) {
    super(danmu_response_left_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DanmuResponseLeftCount> {

    private final TypeAdapter<Integer> danmu_response_left_countAdapter;
    /**
     * Used when the member is missing; 0 unless changed through the setter, which returns the
     * adapter so calls can be chained.
     */
    private int defaultDanmu_response_left_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.danmu_response_left_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultDanmu_response_left_count(int defaultDanmu_response_left_count) {
      this.defaultDanmu_response_left_count = defaultDanmu_response_left_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DanmuResponseLeftCount object) throws IOException {
      // A null value is written as JSON null rather than as an empty object, which read turns back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("danmu_response_left_count");
      danmu_response_left_countAdapter.write(jsonWriter, object.danmu_response_left_count());
      jsonWriter.endObject();
    }

    @Override
    public DanmuResponseLeftCount read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: reading {} yields the default, 0 unless set. Reading
      // {"danmu_response_left_count":7,"x":1} yields 7, with x skipped.
      int danmu_response_left_count = defaultDanmu_response_left_count;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "danmu_response_left_count": {
            // The Integer result is unboxed into an int, so a JSON null here throws a
            // NullPointerException.
            danmu_response_left_count = danmu_response_left_countAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace so the caller's reader resumes after this object.
      jsonReader.endObject();
      return new AutoValue_DanmuResponseLeftCount(
          danmu_response_left_count);
    }
  }
}
