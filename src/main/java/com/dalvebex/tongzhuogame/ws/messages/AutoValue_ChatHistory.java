/*
 * Concrete ChatHistory with a Gson adapter that stores its message records under a single
 * "records" JSON key. Each array element is handled by the adapter Gson returns for
 * List<WsMessage>, so the message format depends on how WsMessage is handled by that Gson. The
 * adapter returns null for JSON null and uses the default list when the key is absent. It ignores
 * any other keys.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_ChatHistory extends $AutoValue_ChatHistory {

    AutoValue_ChatHistory(final List<WsMessage> records) {
        super(records);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChatHistory> {
        private final TypeAdapter<List<WsMessage>> recordsAdapter;
        /**
         * Empty list by default, so a history object without "records" reads as having no messages
         * instead of null.
         */
        private List<WsMessage> defaultRecords = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.recordsAdapter = gson.getAdapter(new TypeToken<List<WsMessage>>() {
            });
        }

        public GsonTypeAdapter setDefaultRecords(List<WsMessage> defaultRecords) {
            this.defaultRecords = defaultRecords;
            return this;
        }

        @Override
        public void write(JsonWriter out, ChatHistory value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("records");
            recordsAdapter.write(out, value.records());
            out.endObject();
        }

        @Override
        public ChatHistory read(JsonReader in) throws IOException {
            // Peeking first lets a JSON null stand for a missing history, instead of beginObject
            // throwing on it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<WsMessage> records = defaultRecords;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "records": {
                        records = recordsAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_ChatHistory(records);
        }
    }

}
