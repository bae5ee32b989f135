/*
 * Concrete holder for two string fields, with a Gson TypeAdapter that maps it to and from a JSON
 * object keyed by the same names. read starts both fields from defaults held by the adapter, null
 * unless set, then replaces them with any matching keys and skips the rest. write always emits
 * both keys.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FestivalData extends $AutoValue_FestivalData {

    /**
     * Passes both values unchanged to the $AutoValue_FestivalData constructor.
     */
    AutoValue_FestivalData(String zip_url, String audio_url) {
        super(zip_url, audio_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FestivalData> {

        /**
         * Both adapters come from the given Gson, so its registered String adapter decides how
         * each value is read and written.
         */
        private final TypeAdapter<String> zip_urlAdapter;
        private final TypeAdapter<String> audio_urlAdapter;
        /**
         * These fill in whichever key is missing from the JSON.
         */
        private String defaultZip_url = null;
        private String defaultAudio_url = null;

        public GsonTypeAdapter(Gson gson) {
            zip_urlAdapter = gson.getAdapter(String.class);
            audio_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Setters return the adapter so they can be chained; they change only results of later
         * read calls.
         */
        public GsonTypeAdapter setDefaultZip_url(String defaultZip_url) {
            this.defaultZip_url = defaultZip_url;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_url(String defaultAudio_url) {
            this.defaultAudio_url = defaultAudio_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FestivalData object) throws IOException {
            // null is written as a JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("zip_url");
            zip_urlAdapter.write(jsonWriter, object.zip_url());
            jsonWriter.name("audio_url");
            audio_urlAdapter.write(jsonWriter, object.audio_url());
            jsonWriter.endObject();
        }

        @Override
        public FestivalData read(JsonReader jsonReader) throws IOException {
            // Consuming the null with nextNull keeps the reader positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, with no defaults set, {"audio_url":"a"} gives a null zip_url and
            // audio_url "a"; an explicit JSON null sets that field to null.
            String zip_url = defaultZip_url;
            String audio_url = defaultAudio_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "zip_url": {
                        zip_url = zip_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "audio_url": {
                        audio_url = audio_urlAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key has its value skipped so parsing continues at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FestivalData(
                    zip_url,
                    audio_url);
        }
    }
}
