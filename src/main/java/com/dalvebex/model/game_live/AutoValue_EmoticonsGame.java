/*
 * Concrete immutable holder for four string fields, with a Gson TypeAdapter that maps it to and
 * from a JSON object keyed by the same names. read starts each field from a default held by the
 * adapter, null unless a setter changes it, then replaces fields whose keys appear and skips all
 * others. write emits all four keys in a fixed order. The constructor passes the values straight
 * to $AutoValue_EmoticonsGame.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmoticonsGame extends $AutoValue_EmoticonsGame {

    AutoValue_EmoticonsGame(
            final String message,
            final String background_url,
            final String background_title_url,
            final String chat_message) {
        super(message, background_url, background_title_url, chat_message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EmoticonsGame> {

        /**
         * Each field has its own adapter taken from the given Gson, so a String adapter registered
         * there controls every field.
         */
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<String> background_urlAdapter;
        private final TypeAdapter<String> background_title_urlAdapter;
        private final TypeAdapter<String> chat_messageAdapter;
        /**
         * A key absent from the JSON keeps these values; each stays null until its setter is
         * called.
         */
        private String defaultMessage = null;
        private String defaultBackground_url = null;
        private String defaultBackground_title_url = null;
        private String defaultChat_message = null;

        public GsonTypeAdapter(Gson gson) {
            messageAdapter = gson.getAdapter(String.class);
            background_urlAdapter = gson.getAdapter(String.class);
            background_title_urlAdapter = gson.getAdapter(String.class);
            chat_messageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this, so calls can be chained, and affects only reads made after it.
         */
        public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_url(String defaultBackground_url) {
            this.defaultBackground_url = defaultBackground_url;
            return this;
        }

        public GsonTypeAdapter setDefaultBackground_title_url(String defaultBackground_title_url) {
            this.defaultBackground_title_url = defaultBackground_title_url;
            return this;
        }

        public GsonTypeAdapter setDefaultChat_message(String defaultChat_message) {
            this.defaultChat_message = defaultChat_message;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, EmoticonsGame object) throws IOException {
            // A null object is written as a JSON null, the same token that read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // A null field goes through the String adapter as a JSON null, which the writer drops
            // together with its name when its serializeNulls setting is off.
            jsonWriter.beginObject();
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("background_url");
            background_urlAdapter.write(jsonWriter, object.background_url());
            jsonWriter.name("background_title_url");
            background_title_urlAdapter.write(jsonWriter, object.background_title_url());
            jsonWriter.name("chat_message");
            chat_messageAdapter.write(jsonWriter, object.chat_message());
            jsonWriter.endObject();
        }

        @Override
        public EmoticonsGame read(JsonReader jsonReader) throws IOException {
            // nextNull advances the reader past the null token before read returns.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With all defaults null, {"message":"hi"} gives message "hi" and leaves the other
            // three null. A key given an explicit JSON null also yields null, replacing any
            // default that was set.
            String message = defaultMessage;
            String background_url = defaultBackground_url;
            String background_title_url = defaultBackground_title_url;
            String chat_message = defaultChat_message;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // Names are matched exactly and are case-sensitive; when a key repeats, the last
                // value read is kept.
                switch (_name) {
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "background_url": {
                        background_url = background_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "background_title_url": {
                        background_title_url = background_title_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "chat_message": {
                        chat_message = chat_messageAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue drops the whole value of an unknown key, nested objects
                        // included, so the next nextName call stays in step.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The object's closing brace has already been consumed, so the reader sits just after
            // this object when it returns.
            return new AutoValue_EmoticonsGame(
                    message,
                    background_url,
                    background_title_url,
                    chat_message);
        }
    }
}
