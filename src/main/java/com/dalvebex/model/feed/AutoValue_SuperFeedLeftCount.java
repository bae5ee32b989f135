package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_SuperFeedLeftCount extends $AutoValue_SuperFeedLeftCount {

    AutoValue_SuperFeedLeftCount(int left_count) {
        super(left_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuperFeedLeftCount> {

        private final TypeAdapter<Integer> left_countAdapter;
        private int defaultLeft_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.left_countAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultLeft_count(int defaultLeft_count) {
            this.defaultLeft_count = defaultLeft_count;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuperFeedLeftCount object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("left_count");
            left_countAdapter.write(jsonWriter, object.left_count());
            jsonWriter.endObject();
        }

        @Override
        public SuperFeedLeftCount read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int left_count = this.defaultLeft_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "left_count": {
                        left_count = left_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SuperFeedLeftCount(left_count);
        }
    }
}
