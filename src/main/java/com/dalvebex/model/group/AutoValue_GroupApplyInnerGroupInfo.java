/*
 * Converts GroupApplyInnerGroupInfo values, which are three strings, to and from a JSON object
 * with the keys name, icon_url and type. The nested GsonTypeAdapter takes a String adapter for
 * each field from the Gson instance and writes the three keys in a fixed order. Read fills each
 * field from a configurable default that defaults to null and replaces it when its key appears. It
 * returns a new instance of the concrete subclass.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupApplyInnerGroupInfo extends $AutoValue_GroupApplyInnerGroupInfo {

    /**
     * The constructor only forwards the three strings to the superclass constructor.
     */
    AutoValue_GroupApplyInnerGroupInfo(
            final String name,
            final String icon_url,
            final String type) {
        super(name, icon_url, type);
    }

    /**
     * Defaults are held as mutable state on the adapter, so the setters change every later read
     * result but never what write produces.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GroupApplyInnerGroupInfo> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> typeAdapter;
        /**
         * With no setter called, every field that is absent from the JSON reads as null.
         */
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this, e.g. new GsonTypeAdapter(gson).setDefaultType(t) sets a
         * default and hands back the same adapter.
         */
        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupApplyInnerGroupInfo object) throws IOException {
            // A null model is written as a JSON null, and read maps a JSON null back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is always named in this order; how a null string appears is left to the
            // writer's configuration.
            jsonWriter.beginObject();
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }

        @Override
        public GroupApplyInnerGroupInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For {"name":"a"} the result has name "a" while icon_url and type keep their
            // defaults.
            String name = this.defaultName;
            String icon_url = this.defaultIcon_url;
            String type = this.defaultType;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A repeated key overwrites its earlier value, so the last occurrence wins.
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The value of an unrecognised key is skipped whole, nested structures
                        // included.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The object is built only after endObject consumes the closing brace, so the reader
            // ends up just past this object.
            return new AutoValue_GroupApplyInnerGroupInfo(name, icon_url, type);
        }

    }
}
