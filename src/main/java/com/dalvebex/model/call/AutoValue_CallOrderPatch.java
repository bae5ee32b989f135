package com.dalvebex.model.call;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_CallOrderPatch extends $AutoValue_CallOrderPatch {

    AutoValue_CallOrderPatch(int status) {
        super(status);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CallOrderPatch> {
        private final TypeAdapter<Integer> statusAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CallOrderPatch object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.endObject();
        }

        @Override
        public CallOrderPatch read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int status = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CallOrderPatch(status);
        }
    }
}
