/*
 * Converts GuessWordWord values to and from JSON objects with the keys label, word and duration,
 * using a nested Gson TypeAdapter. The class constructor passes its three arguments unchanged to
 * the superclass constructor. Reading starts from per-adapter default values, overwrites each
 * field found in the object, skips unknown keys and then builds an AutoValue_GuessWordWord.
 * Writing emits the three keys in a fixed order.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GuessWordWord extends $$AutoValue_GuessWordWord {

    $AutoValue_GuessWordWord(int label, String word, int duration) {
        super(label, word, duration);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GuessWordWord> {

        private final TypeAdapter<Integer> labelAdapter;
        private final TypeAdapter<String> wordAdapter;
        private final TypeAdapter<Integer> durationAdapter;
        /**
         * Defaults apply to any key absent from the JSON. They are 0, null and 0 unless a setter
         * changes them.
         */
        private int defaultLabel = 0;
        private String defaultWord = null;
        private int defaultDuration = 0;

        public GsonTypeAdapter(Gson gson) {
            this.labelAdapter = gson.getAdapter(Integer.class);
            this.wordAdapter = gson.getAdapter(String.class);
            this.durationAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this, so calls chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultLabel(1).setDefaultDuration(30). A change affects only
         * reads that start after it, because read copies the defaults when it begins.
         */
        public GsonTypeAdapter setDefaultLabel(int defaultLabel) {
            this.defaultLabel = defaultLabel;
            return this;
        }

        public GsonTypeAdapter setDefaultWord(String defaultWord) {
            this.defaultWord = defaultWord;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GuessWordWord object) throws IOException {
            // A null value is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("label");
            labelAdapter.write(jsonWriter, object.label());
            jsonWriter.name("word");
            wordAdapter.write(jsonWriter, object.word());
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.endObject();
        }

        @Override
        public GuessWordWord read(JsonReader jsonReader) throws IOException {
            // JSON null maps to a null result, and nextNull consumes that token so the reader
            // stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int label = defaultLabel;
            String word = defaultWord;
            int duration = defaultDuration;
            // Keys may come in any order, and a repeated key keeps its last value, e.g.
            // {"word":"a","word":"b"} yields word "b".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "label":
                        label = labelAdapter.read(jsonReader);
                        continue;
                    case "word":
                        word = wordAdapter.read(jsonReader);
                        continue;
                    case "duration":
                        duration = durationAdapter.read(jsonReader);
                        continue;
                    // For an unknown key, its whole value is skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Missing keys fall back to the defaults, e.g. {"word":"cat"} gives label 0, word
            // "cat" and duration 0 when no setter was called.
            return new AutoValue_GuessWordWord(label, word, duration);
        }
    }
}
