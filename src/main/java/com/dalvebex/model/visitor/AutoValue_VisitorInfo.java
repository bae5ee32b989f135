package com.dalvebex.model.visitor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_VisitorInfo extends $AutoValue_VisitorInfo {

    AutoValue_VisitorInfo(int visitor_count, int visitor_newly_count) {
        super(visitor_count, visitor_newly_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VisitorInfo> {
        private final TypeAdapter<Integer> visitor_countAdapter;
        private final TypeAdapter<Integer> visitor_newly_countAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.visitor_countAdapter = gson.getAdapter(Integer.class);
            this.visitor_newly_countAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, VisitorInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("visitor_count");
            visitor_countAdapter.write(jsonWriter, object.visitor_count());
            jsonWriter.name("visitor_newly_count");
            visitor_newly_countAdapter.write(jsonWriter, object.visitor_newly_count());
            jsonWriter.endObject();
        }

        @Override
        public VisitorInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int visitor_count = 0;
            int visitor_newly_count = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "visitor_count":
                        visitor_count = visitor_countAdapter.read(jsonReader);
                        break;
                    case "visitor_newly_count":
                        visitor_newly_count = visitor_newly_countAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_VisitorInfo(visitor_count, visitor_newly_count);
        }
    }
}
