/*
 * Holds a weekly prize and rank, and converts them to JSON as an object with the keys prize and
 * rank. The superclass keeps the values. The adapter reuses Gson's Float and Integer adapters, and
 * its setters change what read uses when a key is missing. The same key can appear more than once,
 * and the last occurrence wins.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserWeekPrize extends $AutoValue_UserWeekPrize {

    AutoValue_UserWeekPrize(final float prize, final int rank) {
        super(prize, rank);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserWeekPrize> {

        private final TypeAdapter<Float> prizeAdapter;
        private final TypeAdapter<Integer> rankAdapter;

        /**
         * These start at zero, so {"prize":2.5} reads as prize 2.5 and rank 0.
         */
        private float defaultPrize = 0.0f;
        private int defaultRank = 0;

        public GsonTypeAdapter(final Gson gson) {
            prizeAdapter = gson.getAdapter(Float.class);
            rankAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * This only affects later calls to read, because each call copies the default into a local
         * at its start.
         */
        public GsonTypeAdapter setDefaultPrize(float defaultPrize) {
            this.defaultPrize = defaultPrize;
            return this;
        }

        public GsonTypeAdapter setDefaultRank(int defaultRank) {
            this.defaultRank = defaultRank;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserWeekPrize object) throws IOException {
            // A null object is written as a JSON null, and no keys are emitted.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("prize");
            prizeAdapter.write(jsonWriter, object.prize());
            jsonWriter.name("rank");
            rankAdapter.write(jsonWriter, object.rank());
            jsonWriter.endObject();
        }

        @Override
        public UserWeekPrize read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float prize = defaultPrize;
            int rank = defaultRank;
            // The loop runs until the closing brace of this object. endObject below then consumes
            // that brace, so the reader ends up after the whole value.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "prize": {
                        prize = prizeAdapter.read(jsonReader);
                        break;
                    }
                    case "rank": {
                        rank = rankAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are ignored through skipValue, which keeps the reader aligned
                    // with the next name.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserWeekPrize(prize, rank);
        }
    }

}
