package com.dalvebex.model.call;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_CallNotice extends $AutoValue_CallNotice {

    AutoValue_CallNotice(String call_notice) {
        super(call_notice);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CallNotice> {
        private final TypeAdapter<String> call_noticeAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.call_noticeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CallNotice object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("call_notice");
            call_noticeAdapter.write(jsonWriter, object.call_notice());
            jsonWriter.endObject();
        }

        @Override
        public CallNotice read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String call_notice = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "call_notice":
                        call_notice = call_noticeAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_CallNotice(call_notice);
        }
    }
}
