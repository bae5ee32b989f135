/*
 * Converts an image reference made of a url plus its width and height to and from JSON with Gson.
 * The nested GsonTypeAdapter obtains a String adapter and two Integer adapters from Gson and
 * writes the three keys in a fixed order. On read it fills any missing key from its defaults,
 * which the chaining setters may change beforehand.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GifInfo extends $AutoValue_GifInfo {
    AutoValue_GifInfo(String url, int width, int height) {
        super(url, width, height);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GifInfo> {
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<Integer> widthAdapter;
        private final TypeAdapter<Integer> heightAdapter;
        /**
         * Defaults apply only to keys missing from the input; with none changed, {"url": "x"}
         * yields width 0 and height 0.
         */
        private String defaultUrl = null;
        private int defaultWidth = 0;
        private int defaultHeight = 0;

        public GsonTypeAdapter(Gson gson) {
            this.urlAdapter = gson.getAdapter(String.class);
            this.widthAdapter = gson.getAdapter(Integer.class);
            this.heightAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so they can be chained, and they affect only later read calls.
         */
        public GsonTypeAdapter setDefaultHeight(int defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultWidth(int defaultWidth) {
            this.defaultWidth = defaultWidth;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GifInfo object) throws IOException {
            // A null object becomes JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("url");
            urlAdapter.write(jsonWriter, object.url());
            jsonWriter.name("width");
            widthAdapter.write(jsonWriter, object.width());
            jsonWriter.name("height");
            heightAdapter.write(jsonWriter, object.height());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public GifInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String url = defaultUrl;
            int width = defaultWidth;
            int height = defaultHeight;
            // Keys are read in whatever order they appear; if a key repeats, its last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "url": {
                        url = urlAdapter.read(jsonReader);
                        break;
                    }
                    case "width": {
                        // The Integer result is unboxed into the int, so width and height must be
                        // numbers in the input, not null.
                        width = widthAdapter.read(jsonReader);
                        break;
                    }
                    case "height": {
                        height = heightAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their entire value so that parsing
                        // continues past them.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GifInfo(url, width, height);
        }
    }
}
