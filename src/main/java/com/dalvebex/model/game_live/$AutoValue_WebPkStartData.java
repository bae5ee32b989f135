/*
 * Converts WebPkStartData to and from a JSON object holding two integer counts through a Gson
 * TypeAdapter. read starts each count from a default held by the adapter, replaces it with any
 * matching key it finds, skips every other key and builds an AutoValue_WebPkStartData. write
 * always emits both keys. The default setters affect only later read calls and return the adapter
 * so they can be chained.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own: the constructor passes both counts unchanged to
 * $$AutoValue_WebPkStartData.
 */
abstract class $AutoValue_WebPkStartData extends $$AutoValue_WebPkStartData {

    $AutoValue_WebPkStartData(int rank_fighting_remaining, int rank_displaying_remaining) {
        super(rank_fighting_remaining, rank_displaying_remaining);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WebPkStartData> {

        /**
         * Both field adapters are fetched from the Gson passed in, so any Integer adapter
         * registered there decides how the counts are parsed and printed.
         */
        private final TypeAdapter<Integer> rank_fighting_remainingAdapter;
        private final TypeAdapter<Integer> rank_displaying_remainingAdapter;
        /**
         * These are used when a key is missing from the JSON, and both start at 0.
         */
        private int defaultRank_fighting_remaining = 0;
        private int defaultRank_displaying_remaining = 0;

        public GsonTypeAdapter(Gson gson) {
            rank_fighting_remainingAdapter = gson.getAdapter(Integer.class);
            rank_displaying_remainingAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultRank_fighting_remaining(int defaultRank_fighting_remaining) {
            this.defaultRank_fighting_remaining = defaultRank_fighting_remaining;
            return this;
        }

        public GsonTypeAdapter setDefaultRank_displaying_remaining(int defaultRank_displaying_remaining) {
            this.defaultRank_displaying_remaining = defaultRank_displaying_remaining;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WebPkStartData object) throws IOException {
            // A null object is written as a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rank_fighting_remaining");
            rank_fighting_remainingAdapter.write(jsonWriter, object.rank_fighting_remaining());
            jsonWriter.name("rank_displaying_remaining");
            rank_displaying_remainingAdapter.write(jsonWriter, object.rank_displaying_remaining());
            jsonWriter.endObject();
        }

        @Override
        public WebPkStartData read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so the reader moves past it; without it, the caller
            // would meet the same token again.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With the defaults at 0, {"rank_fighting_remaining":3} yields 3 and 0. An explicit
            // JSON null for either key gives a null Integer, and unboxing it into these int locals
            // throws a NullPointerException.
            int rank_fighting_remaining = defaultRank_fighting_remaining;
            int rank_displaying_remaining = defaultRank_displaying_remaining;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // If a key repeats, the last value read wins.
                switch (_name) {
                    case "rank_fighting_remaining": {
                        rank_fighting_remaining = rank_fighting_remainingAdapter.read(jsonReader);
                        break;
                    }
                    case "rank_displaying_remaining": {
                        rank_displaying_remaining = rank_displaying_remainingAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested values, so the reader
                        // stays aligned for the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WebPkStartData(
                    rank_fighting_remaining,
                    rank_displaying_remaining);
        }
    }
}
