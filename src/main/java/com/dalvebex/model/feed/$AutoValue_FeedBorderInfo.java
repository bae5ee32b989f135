/*
 * Adds a Gson TypeAdapter that turns a FeedBorderInfo into a JSON object with color, icon and
 * background_color, and reads such an object back. The adapter fetches a String adapter from the
 * supplied Gson for each field. Optional per-field defaults can be set through chained setters
 * before reading. read starts each field at its default, overwrites the fields whose keys appear,
 * skips unknown keys, and then passes the three values to the AutoValue_FeedBorderInfo
 * constructor. A JSON null on either side maps to a null object.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FeedBorderInfo extends $$AutoValue_FeedBorderInfo {
    /**
     * The constructor only forwards the three strings to its parent, in the same order.
     */
    $AutoValue_FeedBorderInfo(
            String color,
            String icon,
            String background_color) {
        super(color, icon, background_color);
    }

    /**
     * One instance can be reused for many reads and writes. The defaults are its only mutable
     * state, so they should be set before the adapter is shared.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedBorderInfo> {
        private final TypeAdapter<String> colorAdapter;
        private final TypeAdapter<String> iconAdapter;
        private final TypeAdapter<String> background_colorAdapter;
        /**
         * These start as null, so a key missing from the input yields null for that field unless a
         * setter has supplied something else.
         */
        private String defaultColor = null;
        private String defaultIcon = null;
        private String defaultBackground_color = null;

        public GsonTypeAdapter(Gson gson) {
            this.colorAdapter = gson.getAdapter(String.class);
            this.iconAdapter = gson.getAdapter(String.class);
            this.background_colorAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns the adapter itself so calls can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultColor(x).setDefaultIcon(y). Setters affect only later
         * calls to read.
         */
        public GsonTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_color(String defaultBackground_color) {
            this.defaultBackground_color = defaultBackground_color;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedBorderInfo object) throws IOException {
            // A null object is written as a JSON null instead of an empty object, so read will
            // turn it back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All three names are written in a fixed order, and each value goes through its
            // field's String adapter, including when that value is null.
            jsonWriter.beginObject();
            jsonWriter.name("color");
            colorAdapter.write(jsonWriter, object.color());
            jsonWriter.name("icon");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.name("background_color");
            background_colorAdapter.write(jsonWriter, object.background_color());
            jsonWriter.endObject();
        }

        @Override
        public FeedBorderInfo read(JsonReader jsonReader) throws IOException {
            // The token is peeked, not consumed, so a non-null value is still there for
            // beginObject. For a null, nextNull consumes the token before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals begin at the defaults, so for the input {"icon":"a"}, color and
            // background_color keep their defaults and only icon becomes "a".
            String color = defaultColor;
            String icon = defaultIcon;
            String background_color = defaultBackground_color;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys are handled in whatever order they arrive. If a key repeats, the later
                // value overwrites the earlier one.
                switch (_name) {
                    case "color": {
                        color = colorAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        icon = iconAdapter.read(jsonReader);
                        break;
                    }
                    case "background_color": {
                        background_color = background_colorAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key's value must still be consumed, including any nested
                        // object or array. Without skipValue, the next nextName call would land on
                        // a value instead of a name.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, so a surrounding reader can continue with the
            // next token.
            jsonReader.endObject();
            return new AutoValue_FeedBorderInfo(
                    color,
                    icon,
                    background_color);
        }
    }
}
