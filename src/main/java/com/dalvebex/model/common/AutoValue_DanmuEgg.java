package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_DanmuEgg extends $AutoValue_DanmuEgg {

    AutoValue_DanmuEgg(String easter_egg_word) {
        super(easter_egg_word);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DanmuEgg> {

        private final TypeAdapter<String> easter_egg_wordAdapter;
        private String defaultEaster_egg_word = null;

        public GsonTypeAdapter(Gson gson) {
            this.easter_egg_wordAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultEaster_egg_word(String defaultEaster_egg_word) {
            this.defaultEaster_egg_word = defaultEaster_egg_word;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DanmuEgg object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("easter_egg_word");
            easter_egg_wordAdapter.write(jsonWriter, object.easter_egg_word());
            jsonWriter.endObject();
        }

        @Override
        public DanmuEgg read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String easter_egg_word = this.defaultEaster_egg_word;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "easter_egg_word": {
                        easter_egg_word = easter_egg_wordAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_DanmuEgg(easter_egg_word);
        }
    }
}
