/*
 * Converts Stream values to and from JSON objects with the keys push_url, pull_url and
 * audio_pull_new_url. The abstract class forwards its three strings to its superclass. The nested
 * GsonTypeAdapter writes all three keys in a fixed order and reads them back in any order. Keys
 * absent from the input are filled from per-adapter defaults, which start as null and can be
 * changed through chained setters before reading.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Stream
        extends $$AutoValue_Stream {

    /**
     * The arguments reach the superclass in the same order. All three are Strings, so a swap would
     * still compile.
     */
    $AutoValue_Stream(
            String push_url,
            String pull_url,
            String audio_pull_new_url) {
        super(push_url, pull_url, audio_pull_new_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Stream> {
        private final TypeAdapter<String> push_urlAdapter;
        private final TypeAdapter<String> pull_urlAdapter;
        private final TypeAdapter<String> audio_pull_new_urlAdapter;
        /**
         * read copies these at its start, so for {"push_url":"p"} the fields pull_url and
         * audio_pull_new_url keep these values.
         */
        private String defaultPush_url = null;
        private String defaultPull_url = null;
        private String defaultAudio_pull_new_url = null;

        public GsonTypeAdapter(Gson gson) {
            this.push_urlAdapter = gson.getAdapter(String.class);
            this.pull_urlAdapter = gson.getAdapter(String.class);
            this.audio_pull_new_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * The setters mutate this adapter and return it for chaining. They affect only reads that
         * begin afterwards.
         */
        public GsonTypeAdapter setDefaultPush_url(String defaultPush_url) {
            this.defaultPush_url = defaultPush_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPull_url(String defaultPull_url) {
            this.defaultPull_url = defaultPull_url;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_pull_new_url(String defaultAudio_pull_new_url) {
            this.defaultAudio_pull_new_url = defaultAudio_pull_new_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Stream object) throws IOException {
            // A null Stream is written as a JSON null, not as an object of nulls.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("push_url");
            push_urlAdapter.write(jsonWriter, object.push_url());
            jsonWriter.name("pull_url");
            pull_urlAdapter.write(jsonWriter, object.pull_url());
            jsonWriter.name("audio_pull_new_url");
            audio_pull_new_urlAdapter.write(jsonWriter, object.audio_pull_new_url());
            jsonWriter.endObject();
        }

        @Override
        public Stream read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and yields null; otherwise beginObject requires an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String push_url = defaultPush_url;
            String pull_url = defaultPull_url;
            String audio_pull_new_url = defaultAudio_pull_new_url;
            // If a key repeats, its last value is kept.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "push_url":
                        push_url = push_urlAdapter.read(jsonReader);
                        break;
                    case "pull_url":
                        pull_url = pull_urlAdapter.read(jsonReader);
                        break;
                    case "audio_pull_new_url":
                        audio_pull_new_url = audio_pull_new_urlAdapter.read(jsonReader);
                        break;
                    default:
                        // Skips the entire value of an unrecognised key, keeping the reader
                        // aligned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_Stream(
                    push_url,
                    pull_url,
                    audio_pull_new_url);
        }
    }
}
