package com.dalvebex.model.user_info.types;

import android.net.Uri;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_VoiceDemo extends $AutoValue_VoiceDemo {

    AutoValue_VoiceDemo(Uri avatar_uri, String voice_name) {
        super(avatar_uri, voice_name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VoiceDemo> {
        private final TypeAdapter<Uri> avatar_uriAdapter;
        private final TypeAdapter<String> voice_nameAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.avatar_uriAdapter = gson.getAdapter(Uri.class);
            this.voice_nameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, VoiceDemo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("avatar_uri");
            avatar_uriAdapter.write(jsonWriter, object.avatar_uri());
            jsonWriter.name("voice_name");
            voice_nameAdapter.write(jsonWriter, object.voice_name());
            jsonWriter.endObject();
        }

        @Override
        public VoiceDemo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Uri avatar_uri = null;
            String voice_name = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "avatar_uri":
                        avatar_uri = avatar_uriAdapter.read(jsonReader);
                        break;
                    case "voice_name":
                        voice_name = voice_nameAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_VoiceDemo(avatar_uri, voice_name);
        }
    }
}
