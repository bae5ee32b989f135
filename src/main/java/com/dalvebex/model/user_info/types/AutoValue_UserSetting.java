package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_UserSetting extends $AutoValue_UserSetting {

    AutoValue_UserSetting(Boolean has_block, Boolean has_been_blocked) {
        super(has_block, has_been_blocked);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserSetting> {
        private final TypeAdapter<Boolean> has_blockAdapter;
        private final TypeAdapter<Boolean> has_been_blockedAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.has_blockAdapter = gson.getAdapter(Boolean.class);
            this.has_been_blockedAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UserSetting object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("has_block");
            has_blockAdapter.write(jsonWriter, object.has_block());
            jsonWriter.name("has_been_blocked");
            has_been_blockedAdapter.write(jsonWriter, object.has_been_blocked());
            jsonWriter.endObject();
        }

        @Override
        public UserSetting read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Boolean has_block = null;
            Boolean has_been_blocked = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "has_block":
                        has_block = has_blockAdapter.read(jsonReader);
                        break;
                    case "has_been_blocked":
                        has_been_blocked = has_been_blockedAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserSetting(has_block, has_been_blocked);
        }
    }
}
