/*
 * Serializes a title string and an end_seconds integer to a JSON object and back through a Gson
 * type adapter built from String and Integer delegates. Reads start from the defaults, a null
 * title and 0 seconds, which absent keys leave unchanged. The setters replace those defaults for
 * later reads.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NewPkData extends $AutoValue_NewPkData {

    AutoValue_NewPkData(
            final String title,
            final int end_seconds) {
        super(title, end_seconds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NewPkData> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Integer> end_secondsAdapter;
        private String defaultTitle = null;
        /**
         * Because this is a primitive int, end_seconds is 0 rather than null when the key is
         * missing.
         */
        private int defaultEnd_seconds = 0;

        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.end_secondsAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultEnd_seconds(int defaultEnd_seconds) {
            this.defaultEnd_seconds = defaultEnd_seconds;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, NewPkData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("end_seconds");
            // The int accessor is boxed to Integer to match the delegate's type.
            end_secondsAdapter.write(jsonWriter, object.end_seconds());
            jsonWriter.endObject();
        }

        @Override
        public NewPkData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String title = defaultTitle;
            // Example: {"title":"x"} returns title "x" with end_seconds 0.
            // {"end_seconds":30,"extra":true} keeps the default title, unboxes 30 from the Integer
            // delegate, and skips extra.
            int end_seconds = defaultEnd_seconds;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "title":
                        title = titleAdapter.read(jsonReader);
                        break;
                    case "end_seconds":
                        end_seconds = end_secondsAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject consumes the closing brace once every key has been read.
            jsonReader.endObject();
            return new AutoValue_NewPkData(title, end_seconds);
        }
    }
}
