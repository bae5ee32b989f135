/*
 * Converts FirstNotice values to and from JSON objects holding a text string and an isVoiceChat
 * boolean. The adapter writes both keys in a fixed order. It reads them back starting from
 * defaults of null and false, and it skips any other keys. Changing a default affects every later
 * read on the same adapter instance.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FirstNotice extends $$AutoValue_FirstNotice {

    /**
     * Forwards both values unchanged to the superclass.
     */
    $AutoValue_FirstNotice(
            final String text,
            final boolean isVoiceChat) {
        super(text, isVoiceChat);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FirstNotice> {
        private final TypeAdapter<String> textAdapter;
        private final TypeAdapter<Boolean> isVoiceChatAdapter;
        private String defaultText = null;
        /**
         * Primitive default, so a missing "isVoiceChat" key reads as false unless
         * setDefaultIsVoiceChat changed it.
         */
        private boolean defaultIsVoiceChat = false;

        public GsonTypeAdapter(Gson gson) {
            textAdapter = gson.getAdapter(String.class);
            // The boxed Boolean adapter serves the primitive property: write boxes the value and
            // read unboxes the result at assignment.
            isVoiceChatAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Both setters return this so they can be chained on a new adapter.
         */
        public GsonTypeAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public GsonTypeAdapter setDefaultIsVoiceChat(boolean defaultIsVoiceChat) {
            this.defaultIsVoiceChat = defaultIsVoiceChat;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FirstNotice object) throws IOException {
            // A null FirstNotice is written as JSON null, mirroring the null check in read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("text");
            textAdapter.write(jsonWriter, object.text());
            jsonWriter.name("isVoiceChat");
            isVoiceChatAdapter.write(jsonWriter, object.isVoiceChat());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FirstNotice read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For input {"text":"hi","extra":1}, text becomes "hi", isVoiceChat keeps its default,
            // and "extra" is skipped.
            String text = defaultText;
            boolean isVoiceChat = defaultIsVoiceChat;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int c = -1;
                switch (_name) {
                    case "text": {
                        c = 0;
                        break;
                    }
                    case "isVoiceChat": {
                        c = 1;
                        break;
                    }
                }
                switch (c) {
                    case 0: {
                        text = textAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        // The Boolean from the delegate is unboxed into the primitive local here.
                        isVoiceChat = isVoiceChatAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader sits just past this object.
            jsonReader.endObject();
            return new AutoValue_FirstNotice(text, isVoiceChat);
        }
    }
}
