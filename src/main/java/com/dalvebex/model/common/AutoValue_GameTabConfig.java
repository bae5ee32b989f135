/*
 * Converts a value with a single icon string to and from JSON with Gson. Write emits it under the
 * icon key. Read starts from a configurable fallback, replaces it when an icon key is present and
 * ignores all other keys.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameTabConfig extends $AutoValue_GameTabConfig {

    AutoValue_GameTabConfig(
            final String icon) {
        super(icon);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GameTabConfig> {
        private final TypeAdapter<String> iconAdapter;
        private String defaultIcon;

        public GsonTypeAdapter(Gson gson) {
            this.iconAdapter = gson.getAdapter(String.class);
            // With this null fallback, an object without an icon key, such as {}, reads as a value
            // whose icon is null.
            defaultIcon = null;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        @Override
        public void write(JsonWriter out, GameTabConfig object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("icon");
            iconAdapter.write(out, object.icon());
            out.endObject();
        }

        @Override
        public GameTabConfig read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String defaultIcon = this.defaultIcon;
            while (in.hasNext()) {
                switch (in.nextName()) {
                case "icon":
                    // If icon appears twice, the last occurrence wins; an explicit null also
                    // replaces the fallback.
                    defaultIcon = iconAdapter.read(in);
                    continue;
                default:
                    // Any other key is consumed with its entire value, so the loop can move on to
                    // the next name.
                    in.skipValue();
                    continue;
                }
            }
            in.endObject();
            return new AutoValue_GameTabConfig(defaultIcon);
        }

    }

}
