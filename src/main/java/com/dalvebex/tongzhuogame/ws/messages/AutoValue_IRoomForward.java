/*
 * Converts a message with a Long from and a String message to and from a JSON object with Gson.
 * The type adapter fetches Long and String delegate adapters once in its constructor and writes
 * both keys in a fixed order. On read it walks whatever keys arrive, starting from configurable
 * defaults, so absent keys keep those values.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IRoomForward extends $AutoValue_IRoomForward {

    AutoValue_IRoomForward(final Long from, final String message) {
        super(from, message);
    }

    /**
     * The defaults are instance state. A setter call changes the starting values for every later
     * read through this adapter and has no effect on write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IRoomForward> {
        private final TypeAdapter<Long> fromAdapter;
        private final TypeAdapter<String> messageAdapter;
        private Long defaultFrom = null;
        private String defaultMessage = null;

        public GsonTypeAdapter(Gson gson) {
            this.fromAdapter = gson.getAdapter(Long.class);
            this.messageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so the setters can be chained after construction.
         */
        public GsonTypeAdapter setDefaultFrom(Long defaultFrom) {
            this.defaultFrom = defaultFrom;
            return this;
        }

        public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, IRoomForward object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Both names are always emitted. Whether a null value appears in the output depends on
            // the JsonWriter's serializeNulls setting.
            jsonWriter.name("from");
            fromAdapter.write(jsonWriter, object.from());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.endObject();
        }

        @Override
        public IRoomForward read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long from = defaultFrom;
            String message = defaultMessage;
            // Keys may come in any order, and a repeated key overwrites the earlier value. Unknown
            // keys are skipped whole with skipValue. Example: {"message":"hi","x":[1]} with no
            // defaults set gives from null and message "hi".
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                switch (name) {
                    case "from":
                        from = fromAdapter.read(jsonReader);
                        break;
                    case "message":
                        message = messageAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_IRoomForward(from, message);
        }
    }
}
