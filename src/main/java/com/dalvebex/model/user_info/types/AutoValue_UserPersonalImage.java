/*
 * Converts an object with a single image-id string to and from a JSON object holding that one key.
 * The nested Gson adapter writes the key even when its value is null. When reading, it starts from
 * a default that can be changed on the adapter, takes the key's value if it appears, and skips
 * every other key.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserPersonalImage extends $AutoValue_UserPersonalImage {

    AutoValue_UserPersonalImage(String personality_image_id) {
        super(personality_image_id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserPersonalImage> {
        private final TypeAdapter<String> personality_image_idAdapter;
        /**
         * The default starts null, so input without the key yields a null id.
         */
        private String defaultPersonality_image_id = null;

        public GsonTypeAdapter(Gson gson) {
            this.personality_image_idAdapter = gson.getAdapter(String.class);
        }

        /**
         * Changes the default for later reads through this instance and returns the adapter for
         * chaining.
         */
        public GsonTypeAdapter setDefaultPersonality_image_id(String defaultPersonality_image_id) {
            this.defaultPersonality_image_id = defaultPersonality_image_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserPersonalImage object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("personality_image_id");
            // A null id goes to the writer as nullValue(), so whether the key appears depends on
            // the writer's null-serialization setting.
            personality_image_idAdapter.write(jsonWriter, object.personality_image_id());
            jsonWriter.endObject();
        }

        @Override
        public UserPersonalImage read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeded from the default. If the key repeats, the last value wins, and an explicit
            // JSON null replaces the default with null.
            String personality_image_id = this.defaultPersonality_image_id;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "personality_image_id": {
                        personality_image_id = personality_image_idAdapter.read(jsonReader);
                        break;
                    }
                    // Every other key is skipped with its whole value, so extra fields are
                    // ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserPersonalImage(personality_image_id);
        }
    }

}
