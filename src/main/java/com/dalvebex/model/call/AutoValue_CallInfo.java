package com.dalvebex.model.call;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_CallInfo extends $AutoValue_CallInfo {

    AutoValue_CallInfo(Long order_id, Boolean match_auto_call) {
        super(order_id, match_auto_call);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CallInfo> {
        private final TypeAdapter<Long> order_idAdapter;
        private final TypeAdapter<Boolean> match_auto_callAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.order_idAdapter = gson.getAdapter(Long.class);
            this.match_auto_callAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CallInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("order_id");
            order_idAdapter.write(jsonWriter, object.order_id());
            jsonWriter.name("match_auto_call");
            match_auto_callAdapter.write(jsonWriter, object.match_auto_call());
            jsonWriter.endObject();
        }

        @Override
        public CallInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long order_id = null;
            Boolean match_auto_call = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "order_id":
                        order_id = order_idAdapter.read(jsonReader);
                        break;
                    case "match_auto_call":
                        match_auto_call = match_auto_callAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CallInfo(order_id, match_auto_call);
        }
    }
}
