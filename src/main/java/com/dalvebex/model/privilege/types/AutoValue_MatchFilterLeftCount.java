/*
 * Concrete MatchFilterLeftCount plus a Gson TypeAdapter that writes it as a JSON object with one
 * match_filter_left_count member. The adapter reads such an object back, using a settable default
 * when the member is absent and skipping anything else.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchFilterLeftCount extends $AutoValue_MatchFilterLeftCount {

  AutoValue_MatchFilterLeftCount(
      int match_filter_left_count) {
    super(match_filter_left_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchFilterLeftCount> {

    private final TypeAdapter<Integer> match_filter_left_countAdapter;
    /**
     * The fallback for a missing member; 0 until setDefaultMatch_filter_left_count changes it.
     */
    private int defaultMatch_filter_left_count = 0;

    public GsonTypeAdapter(Gson gson) {
      this.match_filter_left_countAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultMatch_filter_left_count(int defaultMatch_filter_left_count) {
      this.defaultMatch_filter_left_count = defaultMatch_filter_left_count;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchFilterLeftCount object) throws IOException {
      // A null object becomes JSON null, and read maps that token back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("match_filter_left_count");
      match_filter_left_countAdapter.write(jsonWriter, object.match_filter_left_count());
      jsonWriter.endObject();
    }

    @Override
    public MatchFilterLeftCount read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning, so the enclosing reader can continue with its
      // next value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int match_filter_left_count = defaultMatch_filter_left_count;
      // Duplicate names overwrite earlier ones, so
      // {"match_filter_left_count":1,"match_filter_left_count":4} yields 4.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "match_filter_left_count": {
            // The value is unboxed into an int, so an explicit JSON null throws a
            // NullPointerException.
            match_filter_left_count = match_filter_left_countAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MatchFilterLeftCount(
          match_filter_left_count);
    }
  }
}
