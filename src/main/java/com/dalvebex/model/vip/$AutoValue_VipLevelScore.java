/*
 * Converts VipLevelScore to and from JSON through Gson as an object with level and score keys. The
 * level string and the score go through Gson's String and Integer adapters. Reads start from
 * settable defaults, so an absent key falls back to them. The constructor forwards both values to
 * $$AutoValue_VipLevelScore.
 */
package com.dalvebex.model.vip;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VipLevelScore extends $$AutoValue_VipLevelScore {

    $AutoValue_VipLevelScore(final String level, final int score) {
        super(level, score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VipLevelScore> {

        private final TypeAdapter<String> levelAdapter;
        private final TypeAdapter<Integer> scoreAdapter;
        private String defaultLevel = null;
        /**
         * This is a primitive default. An object without score reads as 0 unless setDefaultScore
         * changed it.
         */
        private int defaultScore = 0;

        public GsonTypeAdapter(Gson gson) {
            levelAdapter = gson.getAdapter(String.class);
            scoreAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VipLevelScore object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("score");
            // score() is boxed to Integer for the Integer adapter and is written as a JSON number.
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.endObject();
        }

        @Override
        public VipLevelScore read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String level = defaultLevel;
            int score = defaultScore;
            // Keys may come in any order, and each match overwrites the seeded default. For
            // example, {"score":5} gives level = defaultLevel and score = 5.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "level": {
                        level = levelAdapter.read(jsonReader);
                        break;
                    }
                    case "score": {
                        score = scoreAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unrecognised keys are consumed and ignored, nested values included.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The Integer that the score adapter read is unboxed into the int local before
            // construction.
            return new AutoValue_VipLevelScore(level, score);
        }
    }
}
