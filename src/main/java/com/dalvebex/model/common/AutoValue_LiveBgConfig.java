/*
 * Reads and writes a LiveBgConfig as a JSON object with two string keys, preview and bg, and
 * builds the value through the package-private constructor. The nested GsonTypeAdapter takes its
 * String adapters from the Gson instance once, at construction, and reuses them on every call.
 * Optional defaults, set through chained setters, fill in any key that is absent from the input.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveBgConfig extends $AutoValue_LiveBgConfig {

    AutoValue_LiveBgConfig(
            String preview,
            String bg) {
        super(preview, bg);
    }

    /**
     * Defaults are instance state on the adapter. A setter call affects only reads that start
     * after it, so defaults should be set before the adapter is used for reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<LiveBgConfig> {

        private final TypeAdapter<String> previewAdapter;
        private final TypeAdapter<String> bgAdapter;
        private String defaultPreview = null;
        private String defaultBg = null;

        public GsonTypeAdapter(Gson gson) {
            this.previewAdapter = gson.getAdapter(String.class);
            this.bgAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultPreview(String defaultPreview) {
            this.defaultPreview = defaultPreview;
            return this;
        }

        public GsonTypeAdapter setDefaultBg(String defaultBg) {
            this.defaultBg = defaultBg;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveBgConfig object) throws IOException {
            // A null value becomes JSON null rather than an empty object, and read turns that
            // token back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("preview");
            previewAdapter.write(jsonWriter, object.preview());
            jsonWriter.name("bg");
            bgAdapter.write(jsonWriter, object.bg());
            jsonWriter.endObject();
        }

        @Override
        public LiveBgConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a missing key keeps its default. For input
            // {"bg":"x"}, preview ends as defaultPreview, which is null unless a setter ran.
            String preview = defaultPreview;
            String bg = defaultBg;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Unknown keys have their values skipped, so extra fields do not fail the parse.
                // If a key repeats, the last value wins.
                switch (_name) {
                    case "preview": {
                        preview = previewAdapter.read(jsonReader);
                        break;
                    }
                    case "bg": {
                        bg = bgAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LiveBgConfig(preview, bg);
        }
    }
}
