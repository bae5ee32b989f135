/*
 * Final AiResponse subclass whose nested GsonTypeAdapter reads and writes the single "responses"
 * array. The constructor forwards the list to $AutoValue_AiResponse. The adapter gets a list
 * adapter through a TypeToken so that Gson keeps the AiResponseInfo element type. Each read starts
 * from defaultResponses and replaces it only if the key is present, and write always emits the
 * key.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AiResponse extends $AutoValue_AiResponse {

    AutoValue_AiResponse(
            List<AiResponseInfo> responses) {
        super(
                responses);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AiResponse> {

        private final TypeAdapter<List<AiResponseInfo>> responsesAdapter;

        private List<AiResponseInfo> defaultResponses = null;

        public GsonTypeAdapter(Gson gson) {
            // An anonymous TypeToken subclass is needed because List<AiResponseInfo>.class cannot
            // be written; it keeps the generic element type, so Gson chooses an element adapter
            // for AiResponseInfo.
            this.responsesAdapter = gson.getAdapter(new TypeToken<List<AiResponseInfo>>() {});
        }

        public GsonTypeAdapter setDefaultResponses(List<AiResponseInfo> defaultResponses) {
            this.defaultResponses = defaultResponses;
            return this;
        }

        @Override
        public AiResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // defaultResponses starts as null, so {} gives an AiResponse whose responses() is
            // null, while {"responses":[]} gives an empty list.
            List<AiResponseInfo> responses = defaultResponses;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "responses": {
                        responses = responsesAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped, so {"extra":1,"responses":[]} yields just the
                    // list.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AiResponse(
                    responses);
        }

        @Override
        public void write(JsonWriter jsonWriter, AiResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("responses");
            responsesAdapter.write(jsonWriter, object.responses());
            jsonWriter.endObject();
        }

    }

}
