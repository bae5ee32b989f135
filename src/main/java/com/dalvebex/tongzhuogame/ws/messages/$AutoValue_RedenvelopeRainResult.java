/*
 * Converts rain results, made of an envelope count and bound coins, to and from JSON with Gson,
 * and passes the two constructor values up to $$AutoValue_RedenvelopeRainResult. write emits both
 * keys in order, or a JSON null for a null result. read seeds both fields from the adapter's
 * defaults, replaces them with any matching keys, skips the rest, and builds an
 * AutoValue_RedenvelopeRainResult.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RedenvelopeRainResult extends $$AutoValue_RedenvelopeRainResult {

    $AutoValue_RedenvelopeRainResult(
            final int redenvelope_count,
            final int bind_coins) {
        super(redenvelope_count, bind_coins);
    }

    /**
     * Both delegates are Integer adapters taken from the Gson instance at construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedenvelopeRainResult> {

        private final TypeAdapter<Integer> redenvelope_countAdapter;
        private final TypeAdapter<Integer> bind_coinsAdapter;
        /**
         * These defaults apply when a key is missing from the input; both start at 0.
         */
        private int defaultRedenvelope_count = 0;
        private int defaultBind_coins = 0;

        public GsonTypeAdapter(Gson gson) {
            this.redenvelope_countAdapter = gson.getAdapter(Integer.class);
            this.bind_coinsAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this for chaining and affects only reads made after the call.
         */
        public GsonTypeAdapter setDefaultRedenvelope_count(int defaultRedenvelope_count) {
            this.defaultRedenvelope_count = defaultRedenvelope_count;
            return this;
        }

        public GsonTypeAdapter setDefaultBind_coins(int defaultBind_coins) {
            this.defaultBind_coins = defaultBind_coins;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RedenvelopeRainResult object) throws IOException {
            // A null result is written as a JSON null, matching what read returns for a null
            // token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("redenvelope_count");
            redenvelope_countAdapter.write(jsonWriter, object.redenvelope_count());
            jsonWriter.name("bind_coins");
            bind_coinsAdapter.write(jsonWriter, object.bind_coins());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RedenvelopeRainResult read(JsonReader jsonReader) throws IOException {
            // The null is consumed so the stream stays aligned for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"bind_coins":30,"extra":1} with default defaults gives
            // redenvelope_count 0 and bind_coins 30, and "extra" is skipped.
            int redenvelope_count = defaultRedenvelope_count;
            int bind_coins = defaultBind_coins;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "redenvelope_count": {
                        // A JSON null here unboxes into the int local and throws
                        // NullPointerException.
                        redenvelope_count = redenvelope_countAdapter.read(jsonReader);
                        break;
                    }
                    case "bind_coins": {
                        bind_coins = bind_coinsAdapter.read(jsonReader);
                        break;
                    }
                    // Skipping the whole unknown value lets added server keys pass through
                    // harmlessly.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Both arguments are int, so the order must match the constructor's (count, coins)
            // order; swapping them would still compile.
            return new AutoValue_RedenvelopeRainResult(redenvelope_count, bind_coins);
        }
    }
}
