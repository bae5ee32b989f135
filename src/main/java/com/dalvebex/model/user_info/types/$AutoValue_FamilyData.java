/*
 * Maps FamilyData to and from a JSON object that holds a flag, three strings and a Float scale,
 * using a nested Gson TypeAdapter. The constructor asks Gson for one adapter per field. Write
 * emits all five keys in a fixed order. Read fills locals from configurable defaults, then
 * replaces each one whose key appears in the input, so key order in the input does not matter and
 * unknown keys are skipped. The defaults are mutable state on the adapter, shared by all later
 * reads on the same instance.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FamilyData extends $$AutoValue_FamilyData {

    $AutoValue_FamilyData(boolean is_custom_icon, String icon, String title, String level, Float icon_scale) {
        super(is_custom_icon, icon, title, level, icon_scale);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FamilyData> {

        private final TypeAdapter<Boolean> is_custom_iconAdapter;
        private final TypeAdapter<String> iconAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> levelAdapter;
        private final TypeAdapter<Float> icon_scaleAdapter;
        /**
         * These are fallback values for keys missing from the JSON. They start as false or null,
         * so a missing string key yields a null field unless a setter supplied another value.
         */
        private boolean defaultIs_custom_icon = false;
        private String defaultIcon = null;
        private String defaultTitle = null;
        private String defaultLevel = null;
        private Float defaultIcon_scale = null;

        /**
         * Adapters are looked up once here so that read and write can reuse them; three String
         * lookups are made, one for each string field.
         */
        public GsonTypeAdapter(Gson gson) {
            this.is_custom_iconAdapter = gson.getAdapter(Boolean.class);
            this.iconAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.levelAdapter = gson.getAdapter(String.class);
            this.icon_scaleAdapter = gson.getAdapter(Float.class);
        }

        public GsonTypeAdapter setDefaultIs_custom_icon(boolean defaultIs_custom_icon) {
            this.defaultIs_custom_icon = defaultIs_custom_icon;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
            return this;
        }

        /**
         * Accepts null, which leaves icon_scale null for any input that lacks the key.
         */
        public GsonTypeAdapter setDefaultIcon_scale(Float defaultIcon_scale) {
            this.defaultIcon_scale = defaultIcon_scale;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FamilyData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written even when its value is null; the field adapter receives the
            // null and decides how the writer records it.
            jsonWriter.beginObject();
            jsonWriter.name("is_custom_icon");
            is_custom_iconAdapter.write(jsonWriter, object.is_custom_icon());
            jsonWriter.name("icon");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("level");
            levelAdapter.write(jsonWriter, object.level());
            jsonWriter.name("icon_scale");
            icon_scaleAdapter.write(jsonWriter, object.icon_scale());
            jsonWriter.endObject();
        }

        @Override
        public FamilyData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed with nextNull and returns null instead of a
            // FamilyData.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean is_custom_icon = defaultIs_custom_icon;
            String icon = defaultIcon;
            String title = defaultTitle;
            String level = defaultLevel;
            Float icon_scale = defaultIcon_scale;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A repeated key overwrites the earlier value, so the last occurrence in the input
                // wins.
                switch (_name) {
                    case "is_custom_icon": {
                        is_custom_icon = is_custom_iconAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        icon = iconAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        title = titleAdapter.read(jsonReader);
                        break;
                    }
                    case "level": {
                        level = levelAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_scale": {
                        icon_scale = icon_scaleAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value of an unrecognised key, including any
                    // nested object or array, which leaves the reader at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FamilyData(is_custom_icon, icon, title, level, icon_scale);
        }
    }
}
