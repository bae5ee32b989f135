/*
 * Converts a DanmuGame, the game entry nested in MatchGameDanmuData, to and from a JSON object
 * with the string keys "id", "name" and "icon_url". The GsonTypeAdapter writes the three values in
 * that order and reads the keys in any order. Each value starts at a settable default, unknown
 * keys are skipped, and an AutoValue_MatchGameDanmuData_DanmuGame is built at the end.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchGameDanmuData_DanmuGame extends $AutoValue_MatchGameDanmuData_DanmuGame {

    /**
     * All three parameters are Strings, so the order passed to the superclass must match exactly;
     * a swap would compile but mix up the values.
     */
    AutoValue_MatchGameDanmuData_DanmuGame(String id, String name, String icon_url) {
        super(id, name, icon_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MatchGameDanmuData.DanmuGame> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        /**
         * The defaults start as null. A missing key keeps its default, while an explicit JSON null
         * replaces it with null.
         */
        private String defaultId = null;
        private String defaultName = null;
        private String defaultIcon_url = null;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so the default setters can chain. The new value affects only reads started
         * afterwards, since read copies the defaults at its beginning.
         */
        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchGameDanmuData.DanmuGame object) throws IOException {
            // A null game is written as a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public MatchGameDanmuData.DanmuGame read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = this.defaultId;
            String name = this.defaultName;
            String icon_url = this.defaultIcon_url;
            // For {"name":"n","id":"3","x":1}, id becomes "3" and name becomes "n". "x" is skipped
            // and icon_url keeps its default. A repeated key keeps its last value.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "icon_url": {
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    // Skips the whole value of an unknown key so the next loop pass starts at a
                    // key.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MatchGameDanmuData_DanmuGame(id, name, icon_url);
        }
    }
}
