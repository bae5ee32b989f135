/*
 * Converts a single count to and from a JSON object with one key, remaining_times, using Gson's
 * Integer adapter for the number. Reading tolerates any key order, ignores unknown keys and
 * substitutes a configurable default when the key is absent.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RecommendTimes extends $AutoValue_RecommendTimes {

    AutoValue_RecommendTimes(final int remaining_times) {
        super(remaining_times);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RecommendTimes> {
        private final TypeAdapter<Integer> remaining_timesAdapter;
        /**
         * Used only when remaining_times is missing from the input; if the setter is never called
         * it is 0.
         */
        private int defaultRemaining_times = 0;

        public GsonTypeAdapter(Gson gson) {
            this.remaining_timesAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultRemaining_times(int defaultRemaining_times) {
            this.defaultRemaining_times = defaultRemaining_times;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RecommendTimes object) throws IOException {
            // A null value becomes JSON null, and read maps a JSON null back to null, so both
            // directions round-trip.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("remaining_times");
            remaining_timesAdapter.write(jsonWriter, object.remaining_times());
            jsonWriter.endObject();
        }

        @Override
        public RecommendTimes read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int remaining_times = defaultRemaining_times;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "remaining_times": {
                        remaining_times = remaining_timesAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // skipValue consumes the whole value, nested objects included, so the next
                        // nextName call lands on a key. Example: {"x":[1],"remaining_times":3}
                        // yields 3.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RecommendTimes(remaining_times);
        }
    }

}
