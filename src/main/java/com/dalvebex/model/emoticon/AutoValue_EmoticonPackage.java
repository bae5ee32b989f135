package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class AutoValue_EmoticonPackage extends $AutoValue_EmoticonPackage {

    AutoValue_EmoticonPackage(long id, String icon_url, List<Emoticon> emoticons) {
        super(id, icon_url, emoticons);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EmoticonPackage> {

        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<List<Emoticon>> emoticonsAdapter;
        private long defaultId = 0L;
        private String defaultIcon_url = null;
        private List<Emoticon> defaultEmoticons = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.emoticonsAdapter = gson.getAdapter(new TypeToken<List<Emoticon>>() {
            });
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultEmoticons(List<Emoticon> defaultEmoticons) {
            this.defaultEmoticons = defaultEmoticons;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, EmoticonPackage object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("emoticons");
            emoticonsAdapter.write(jsonWriter, object.emoticons());
            jsonWriter.endObject();
        }

        @Override
        public EmoticonPackage read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = this.defaultId;
            String icon_url = this.defaultIcon_url;
            List<Emoticon> emoticons = this.defaultEmoticons;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "emoticons": {
                        emoticons = emoticonsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_EmoticonPackage(id, icon_url, emoticons);
        }
    }
}
