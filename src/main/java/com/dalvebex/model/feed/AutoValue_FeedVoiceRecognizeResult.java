/*
 * Converts a voice recognition result of four values (task_id, status, message, result) to and
 * from JSON with Gson. GsonTypeAdapter fetches one delegate adapter per value in its constructor.
 * write emits an object with those four keys in a fixed order. read starts from configurable
 * defaults and overwrites only the keys present in the input. Defaults must be set before read
 * runs, since read copies them at its start.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedVoiceRecognizeResult extends $AutoValue_FeedVoiceRecognizeResult {
    AutoValue_FeedVoiceRecognizeResult(String task_id, long status, String message, String result) {
        super(task_id, status, message, result);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedVoiceRecognizeResult> {
        private final TypeAdapter<String> task_idAdapter;
        private final TypeAdapter<Long> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<String> resultAdapter;
        /**
         * Used by read when a key is absent from the JSON object; write never consults them.
         */
        private String defaultTask_id = null;
        private long defaultStatus = 0L;
        private String defaultMessage = null;
        private String defaultResult = null;

        /**
         * Adapters are looked up once here and reused for every read and write; the three String
         * adapters repeat the same lookup, one per key.
         */
        public GsonTypeAdapter(Gson gson) {
            this.task_idAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(Long.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.resultAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns the adapter so calls can be chained; the new default affects only later read
         * calls on this instance.
         */
        public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public GsonTypeAdapter setDefaultResult(String defaultResult) {
            this.defaultResult = defaultResult;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(long defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultTask_id(String defaultTask_id) {
            this.defaultTask_id = defaultTask_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedVoiceRecognizeResult object) throws IOException {
            // A null result is written as JSON null rather than as an empty object, and read turns
            // it back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("task_id");
            task_idAdapter.write(jsonWriter, object.task_id());
            jsonWriter.name("status");
            // The primitive long is boxed to Long to pass through the delegate adapter.
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("result");
            resultAdapter.write(jsonWriter, object.result());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public FeedVoiceRecognizeResult read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null result without opening an object, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means an object like {"task_id": "a"} still builds a
            // result, with status taken from defaultStatus, which is 0 unless changed.
            String task_id = defaultTask_id;
            long status = defaultStatus;
            String message = defaultMessage;
            String result = defaultResult;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may arrive in any order; if a key repeats, its last value wins.
                switch (_name) {
                    case "task_id": {
                        task_id = task_idAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        // The Long returned by the adapter is unboxed into the primitive, so
                        // status must be a number in the input, not null.
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "result": {
                        result = resultAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested objects
                        // included, so extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedVoiceRecognizeResult(task_id, status, message, result);
        }
    }
}
