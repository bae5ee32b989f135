/*
 * Wraps a single count and maps it to and from a JSON object with the one key count, using Gson;
 * the nested adapter holds a default to use when that key is missing.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReviveCardCount extends $AutoValue_ReviveCardCount {

    AutoValue_ReviveCardCount(final int count) {
        super(count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ReviveCardCount> {
      private final TypeAdapter<Integer> countAdapter;
      private int defaultCount = 0;

      public GsonTypeAdapter(Gson gson) {
        this.countAdapter = gson.getAdapter(Integer.class);
      }

      public GsonTypeAdapter setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, ReviveCardCount object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("count");
        // The count is written on every call, even when it equals the default.
        countAdapter.write(jsonWriter, object.count());
        jsonWriter.endObject();
      }

      @SuppressWarnings({"unchecked", "deprecation"})
      @Override
      public ReviveCardCount read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // For example, {"count":3,"extra":[1,2]} gives count 3 and skips extra; {} gives
        // defaultCount, which is 0 unless setDefaultCount changed it; and {"count":1,"count":5}
        // gives 5 because the later key wins.
        int count = defaultCount;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          switch (_name) {
            case "count": {
              // A null result, as for a JSON null value, cannot be unboxed into the int and throws
              // NullPointerException.
              count = countAdapter.read(jsonReader);
              break;
            }
            default: {
              jsonReader.skipValue();
              break;
            }
          }
        }
        jsonReader.endObject();
        return new AutoValue_ReviveCardCount(count);
      }
    }
  }
