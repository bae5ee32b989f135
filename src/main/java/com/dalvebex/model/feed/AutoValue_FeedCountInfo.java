/*
 * Converts an object holding one int to and from the JSON object {"free_times": n}. Reading skips
 * any other key and falls back to a settable default when the key is missing.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedCountInfo extends $AutoValue_FeedCountInfo {

    AutoValue_FeedCountInfo(int free_times) {
        super(free_times);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedCountInfo> {

        private final TypeAdapter<Integer> free_timesAdapter;
        /**
         * Used when the key is absent: reading {} gives free_times 0 unless setDefaultFree_times
         * changed the default first.
         */
        private int defaultFree_times = 0;

        public GsonTypeAdapter(Gson gson) {
            free_timesAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultFree_times(int defaultFree_times) {
            this.defaultFree_times = defaultFree_times;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedCountInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("free_times");
            free_timesAdapter.write(jsonWriter, object.free_times());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public FeedCountInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and yields a null object rather than one with the default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int free_times = defaultFree_times;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "free_times": {
                        // An explicit null value here unboxes to a NullPointerException instead of
                        // falling back to the default.
                        free_times = free_timesAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested values included, so extra fields
                        // do not break reading.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedCountInfo(free_times);
        }
    }
}
