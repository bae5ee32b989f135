/*
 * Converts a pair of integer counts, feed_count and feed_star_count, to and from a JSON object
 * with Gson. write emits both keys in order. read begins with the two default counts, which the
 * setters can change, overwrites each count found in the input, and skips any other key.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedsCount extends $AutoValue_FeedsCount {
    AutoValue_FeedsCount(int feed_count, int feed_star_count) {
        super(feed_count, feed_star_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedsCount> {
        private final TypeAdapter<Integer> feed_countAdapter;
        private final TypeAdapter<Integer> feed_star_countAdapter;
        /**
         * Both defaults start at 0, so an empty object {} reads as counts of 0 and 0, the same as
         * an object that states both as 0.
         */
        private int defaultFeed_count = 0;
        private int defaultFeed_star_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.feed_countAdapter = gson.getAdapter(Integer.class);
            this.feed_star_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so setters can be chained before the adapter is used to read.
         */
        public GsonTypeAdapter setDefaultFeed_count(int defaultFeed_count) {
            this.defaultFeed_count = defaultFeed_count;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_star_count(int defaultFeed_star_count) {
            this.defaultFeed_star_count = defaultFeed_star_count;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedsCount object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("feed_count");
            // The int is boxed to Integer to pass through the delegate adapter.
            feed_countAdapter.write(jsonWriter, object.feed_count());
            jsonWriter.name("feed_star_count");
            feed_star_countAdapter.write(jsonWriter, object.feed_star_count());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FeedsCount read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null result without opening an object, matching how write
            // handles a null input.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int feed_count = defaultFeed_count;
            int feed_star_count = defaultFeed_star_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "feed_count": {
                        // The Integer from the adapter is unboxed into the int, so this key must
                        // hold a number, not null.
                        feed_count = feed_countAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_star_count": {
                        feed_star_count = feed_star_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key is skipped together with its full value, so extra fields
                        // do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedsCount(feed_count, feed_star_count);
        }
    }
}
