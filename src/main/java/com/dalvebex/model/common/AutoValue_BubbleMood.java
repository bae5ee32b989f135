package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class AutoValue_BubbleMood extends $AutoValue_BubbleMood {

    AutoValue_BubbleMood(String mood_id, String icon_url, List<String> reason, String name, String color) {
        super(mood_id, icon_url, reason, name, color);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BubbleMood> {

        private final TypeAdapter<String> mood_idAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<List<String>> reasonAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> colorAdapter;
        private String defaultMood_id = null;
        private String defaultIcon_url = null;
        private List<String> defaultReason = null;
        private String defaultName = null;
        private String defaultColor = null;

        public GsonTypeAdapter(Gson gson) {
            this.mood_idAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.reasonAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
            this.nameAdapter = gson.getAdapter(String.class);
            this.colorAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultMood_id(String defaultMood_id) {
            this.defaultMood_id = defaultMood_id;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultReason(List<String> defaultReason) {
            this.defaultReason = defaultReason;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, BubbleMood object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("mood_id");
            mood_idAdapter.write(jsonWriter, object.mood_id());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("color");
            colorAdapter.write(jsonWriter, object.color());
            jsonWriter.endObject();
        }

        @Override
        public BubbleMood read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String mood_id = this.defaultMood_id;
            String icon_url = this.defaultIcon_url;
            List<String> reason = this.defaultReason;
            String name = this.defaultName;
            String color = this.defaultColor;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "mood_id": {
                        mood_id = mood_idAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "reason": {
                        reason = reasonAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "color": {
                        color = colorAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_BubbleMood(mood_id, icon_url, reason, name, color);
        }
    }
}
