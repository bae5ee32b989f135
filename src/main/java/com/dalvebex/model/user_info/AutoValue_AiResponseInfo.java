/*
 * Final AiResponseInfo subclass with a nested GsonTypeAdapter that maps the JSON keys content,
 * audio_url, type and game_info onto the value. At construction the adapter asks the Gson instance
 * for three String adapters and one AIGameInfo adapter, and it keeps per-field defaults that the
 * setters can change. read starts from those defaults, overwrites each field whose key appears and
 * skips all other keys. write emits the same four keys in a fixed order.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AiResponseInfo extends $AutoValue_AiResponseInfo {

    /**
     * The parameter order is the order in which read passes its locals; swapping two String
     * arguments would still compile but would silently mix up the fields.
     */
    AutoValue_AiResponseInfo(
            String content,
            String audio_url,
            String type,
            AIGameInfo game_info) {
        super(
                content,
                audio_url,
                type,
                game_info);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AiResponseInfo> {

        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<String> audio_urlAdapter;
        /**
         * The field named typeAdapter does not clash with the static typeAdapter method of
         * AiResponseInfo, because Java keeps fields and methods in separate namespaces.
         */
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<AIGameInfo> game_infoAdapter;

        /**
         * All defaults start as null, so any missing key reads as null; a missing type then makes
         * isText, isGift and isGame all return false.
         */
        private String defaultContent = null;
        private String defaultAudio_url = null;
        private String defaultType = null;
        private AIGameInfo defaultGame_info = null;

        public GsonTypeAdapter(Gson gson) {
            this.contentAdapter = gson.getAdapter(String.class);
            this.audio_urlAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.game_infoAdapter = gson.getAdapter(AIGameInfo.class);
        }

        /**
         * Each setter returns this for chaining and affects every later read through this adapter.
         */
        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultAudio_url(String defaultAudio_url) {
            this.defaultAudio_url = defaultAudio_url;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_info(AIGameInfo defaultGame_info) {
            this.defaultGame_info = defaultGame_info;
            return this;
        }

        @Override
        public AiResponseInfo read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null AiResponseInfo instead of an object with null
            // fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String content = defaultContent;
            String audio_url = defaultAudio_url;
            String type = defaultType;
            AIGameInfo game_info = defaultGame_info;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"type":"game","content":"hi","x":5} gives type "game" and content
                // "hi", takes audio_url and game_info from the defaults, and skips x; isGame() is
                // then false because game_info is null.
                switch (_name) {
                    case "content": {
                        content = contentAdapter.read(jsonReader);
                        break;
                    }
                    case "audio_url": {
                        audio_url = audio_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "game_info": {
                        // The nested object is handed whole to the adapter that Gson returned for
                        // AIGameInfo.
                        game_info = game_infoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AiResponseInfo(
                    content,
                    audio_url,
                    type,
                    game_info);
        }

        @Override
        public void write(JsonWriter jsonWriter, AiResponseInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written, even for null values; with Gson's JsonWriter, whether a
            // null name/value pair appears in the output depends on the writer's serializeNulls
            // setting.
            jsonWriter.beginObject();
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("audio_url");
            audio_urlAdapter.write(jsonWriter, object.audio_url());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("game_info");
            game_infoAdapter.write(jsonWriter, object.game_info());
            jsonWriter.endObject();
        }

    }

}
