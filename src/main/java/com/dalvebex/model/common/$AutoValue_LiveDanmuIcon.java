/*
 * Maps LiveDanmuIcon values to and from a JSON object with the keys description_icon_url and
 * description_icon_height, through the nested Gson adapter. The constructor forwards both values
 * to the superclass. The adapter takes a String delegate and an Integer delegate from the supplied
 * Gson. write emits both keys in a fixed order, while read accepts them in any order and starts
 * from defaults that the chained setters change for every later read on the same instance.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LiveDanmuIcon extends $$AutoValue_LiveDanmuIcon {

    $AutoValue_LiveDanmuIcon(
            String description_icon_url,
            int description_icon_height) {
        super(description_icon_url, description_icon_height);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveDanmuIcon> {
        private final TypeAdapter<String> description_icon_urlAdapter;
        private final TypeAdapter<Integer> description_icon_heightAdapter;
        /**
         * With these defaults, reading {} passes a null url and a height of 0 to the constructor.
         */
        private String defaultDescription_icon_url = null;
        private int defaultDescription_icon_height = 0;

        public GsonTypeAdapter(Gson gson) {
            this.description_icon_urlAdapter = gson.getAdapter(String.class);
            this.description_icon_heightAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultDescription_icon_url(String defaultDescription_icon_url) {
            this.defaultDescription_icon_url = defaultDescription_icon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription_icon_height(int defaultDescription_icon_height) {
            this.defaultDescription_icon_height = defaultDescription_icon_height;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveDanmuIcon object) throws IOException {
            // A null icon is written as a JSON null, and read turns that back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("description_icon_url");
            description_icon_urlAdapter.write(jsonWriter, object.description_icon_url());
            jsonWriter.name("description_icon_height");
            description_icon_heightAdapter.write(jsonWriter, object.description_icon_height());
            jsonWriter.endObject();
        }

        @Override
        public LiveDanmuIcon read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so that the enclosing reader can continue with the
            // next value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String description_icon_url = defaultDescription_icon_url;
            int description_icon_height = defaultDescription_icon_height;
            // When a key repeats, the last occurrence wins:
            // {"description_icon_height":24,"description_icon_height":32} gives 32.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "description_icon_url":
                        description_icon_url = description_icon_urlAdapter.read(jsonReader);
                        break;
                    case "description_icon_height":
                        // If the Integer delegate yields null, intValue() throws
                        // NullPointerException, so a height that is present must read as a number.
                        description_icon_height = description_icon_heightAdapter.read(jsonReader).intValue();
                        break;
                    default:
                        // Any other key has its whole value skipped, including nested structures,
                        // and does not change either field.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_LiveDanmuIcon(
                    description_icon_url,
                    description_icon_height);
        }
    }
}
