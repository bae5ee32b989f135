/*
 * Maps WebPkInfo to and from a JSON object holding a rank_info object and a top_user string array.
 * The nested GsonTypeAdapter delegates both fields to adapters obtained from the supplied Gson.
 * When reading, it falls back to settable defaults (initially null) for absent keys and skips
 * unknown keys.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_WebPkInfo
        extends $$AutoValue_WebPkInfo {

    $AutoValue_WebPkInfo(
            WebPkPreData rank_info,
            List<String> top_user) {
        super(rank_info, top_user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WebPkInfo> {
        private final TypeAdapter<WebPkPreData> rank_infoAdapter;
        private final TypeAdapter<List<String>> top_userAdapter;
        private WebPkPreData defaultRank_info = null;
        private List<String> defaultTop_user = null;

        public GsonTypeAdapter(Gson gson) {
            // Whatever adapter the Gson holds for WebPkPreData is used for the nested object, so
            // its rules apply inside rank_info.
            this.rank_infoAdapter = gson.getAdapter(WebPkPreData.class);
            // The anonymous TypeToken subclass keeps the List<String> element type at runtime.
            // Gson therefore picks an adapter for a list of strings rather than a raw list.
            this.top_userAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        public GsonTypeAdapter setDefaultRank_info(WebPkPreData defaultRank_info) {
            this.defaultRank_info = defaultRank_info;
            return this;
        }

        /**
         * The list passed here is stored by reference and handed to the constructor on every read
         * that lacks top_user.
         */
        public GsonTypeAdapter setDefaultTop_user(List<String> defaultTop_user) {
            this.defaultTop_user = defaultTop_user;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WebPkInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rank_info");
            rank_infoAdapter.write(jsonWriter, object.rank_info());
            jsonWriter.name("top_user");
            top_userAdapter.write(jsonWriter, object.top_user());
            jsonWriter.endObject();
        }

        @Override
        public WebPkInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            WebPkPreData rank_info = defaultRank_info;
            List<String> top_user = defaultTop_user;
            // Keys may arrive in any order, a repeated key keeps its last value, and unknown keys
            // are skipped whole.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "rank_info":
                        rank_info = rank_infoAdapter.read(jsonReader);
                        break;
                    case "top_user":
                        top_user = top_userAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_WebPkInfo(
                    rank_info,
                    top_user);
        }
    }
}
