/*
 * Converts a mini card game value, made of an id and an icon_url string, to and from a two-key
 * JSON object using Gson's streaming API. Reading begins from the adapter's defaults, replaces
 * them with any matching keys, skips unknown ones and then calls the package-private constructor.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MiniCardGameInfo extends $AutoValue_MiniCardGameInfo {

    AutoValue_MiniCardGameInfo(
            final String id,
            final String icon_url) {
        super(id, icon_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MiniCardGameInfo> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private String defaultId = null;
        private String defaultIcon_url = null;

        /**
         * Both delegates are Gson's String adapter. They are fetched once here and reused on every
         * read and write.
         */
        @SuppressWarnings("WeakerAccess")
        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(String.class);
            icon_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Defaults live on this adapter instance and apply to every later read through it. The
         * setters return this so they can be chained.
         */
        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MiniCardGameInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // "id" is always written before "icon_url", but read accepts the keys in any order.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.endObject();
        }

        @Override
        public MiniCardGameInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For input {"icon_url":"x","size":3}, id stays at defaultId, icon_url becomes "x" and
            // "size" is skipped.
            String id = defaultId;
            String icon_url = defaultIcon_url;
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
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the enclosing reader can continue.
            jsonReader.endObject();
            return new AutoValue_MiniCardGameInfo(id, icon_url);
        }
    }
}
