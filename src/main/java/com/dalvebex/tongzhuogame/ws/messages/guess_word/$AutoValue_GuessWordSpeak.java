/*
 * Gson adapter layer for GuessWordSpeak. The constructor forwards to $$AutoValue_GuessWordSpeak,
 * and the nested GsonTypeAdapter maps duration, order, user, word and next to and from a JSON
 * object. Nested values go through adapters fetched from the given Gson, so "user" uses that
 * Gson's SenderInfo adapter and "next" its GuessWordWord adapter. Each read starts from
 * per-adapter defaults that the setters can change.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_GuessWordSpeak extends $$AutoValue_GuessWordSpeak {

    $AutoValue_GuessWordSpeak(
            int duration,
            int order,
            SenderInfo user,
            String word,
            GuessWordWord next) {
        super(duration, order, user, word, next);
    }

    /**
     * One instance keeps its defaults across reads, so configure them before sharing the adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GuessWordSpeak> {

        private final TypeAdapter<Integer> durationAdapter;
        private final TypeAdapter<Integer> orderAdapter;
        private final TypeAdapter<SenderInfo> userAdapter;
        private final TypeAdapter<String> wordAdapter;
        private final TypeAdapter<GuessWordWord> nextAdapter;

        /**
         * All defaults mirror Java's zero values. An empty {} therefore reads as duration 0, order
         * 0 and null user, word and next, which the constructor accepts.
         */
        private int defaultDuration = 0;
        private int defaultOrder = 0;
        private SenderInfo defaultUser = null;
        private String defaultWord = null;
        private GuessWordWord defaultNext = null;

        /**
         * Adapters are fetched once here rather than on each read or write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.durationAdapter = gson.getAdapter(Integer.class);
            this.orderAdapter = gson.getAdapter(Integer.class);
            this.userAdapter = gson.getAdapter(SenderInfo.class);
            this.wordAdapter = gson.getAdapter(String.class);
            this.nextAdapter = gson.getAdapter(GuessWordWord.class);
        }

        /**
         * Each setter returns this for chaining and affects only later read calls, never write.
         */
        public GsonTypeAdapter setDefaultDuration(int defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(SenderInfo defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultWord(String defaultWord) {
            this.defaultWord = defaultWord;
            return this;
        }

        public GsonTypeAdapter setDefaultNext(GuessWordWord defaultNext) {
            this.defaultNext = defaultNext;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GuessWordSpeak object) throws IOException {
            // Writes JSON null for a null object, matching how read handles a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("duration");
            durationAdapter.write(jsonWriter, object.duration());
            jsonWriter.name("order");
            orderAdapter.write(jsonWriter, object.order());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            // A null user, word or next is still passed to its adapter. With Gson's String adapter
            // a null word reaches JsonWriter as null, and a writer that isn't serializing nulls
            // then drops the "word" key entirely.
            jsonWriter.name("word");
            wordAdapter.write(jsonWriter, object.word());
            jsonWriter.name("next");
            nextAdapter.write(jsonWriter, object.next());
            jsonWriter.endObject();
        }

        @Override
        public GuessWordSpeak read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null GuessWordSpeak rather than an object of defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int duration = defaultDuration;
            int order = defaultOrder;
            SenderInfo user = defaultUser;
            String word = defaultWord;
            GuessWordWord next = defaultNext;
            // Loops over every key in the object, so the key order in the JSON doesn't matter.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "duration": {
                        // Unboxing the Integer means "duration": null throws NullPointerException,
                        // while a missing key keeps the default.
                        duration = durationAdapter.read(jsonReader);
                        break;
                    }
                    case "order": {
                        order = orderAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "word": {
                        // An explicit "word": null sets word to null, overriding any default set
                        // with setDefaultWord.
                        word = wordAdapter.read(jsonReader);
                        break;
                    }
                    case "next": {
                        // The nested object is read by the GuessWordWord adapter obtained from
                        // Gson, so that adapter's own parsing and checks apply to it.
                        next = nextAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skips an unknown key together with its whole value, so extra fields
                        // don't break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's order: duration, order, user, word, next.
            return new AutoValue_GuessWordSpeak(duration, order, user, word, next);
        }
    }

}
