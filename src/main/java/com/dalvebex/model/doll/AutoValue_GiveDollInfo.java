package com.dalvebex.model.doll;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_GiveDollInfo extends $AutoValue_GiveDollInfo {

    AutoValue_GiveDollInfo(String doll_name, String doll_icon_url) {
        super(doll_name, doll_icon_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GiveDollInfo> {

        private final TypeAdapter<String> doll_nameAdapter;
        private final TypeAdapter<String> doll_icon_urlAdapter;
        private String defaultDoll_name = null;
        private String defaultDoll_icon_url = null;

        public GsonTypeAdapter(Gson gson) {
            this.doll_nameAdapter = gson.getAdapter(String.class);
            this.doll_icon_urlAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultDoll_name(String defaultDoll_name) {
            this.defaultDoll_name = defaultDoll_name;
            return this;
        }

        public GsonTypeAdapter setDefaultDoll_icon_url(String defaultDoll_icon_url) {
            this.defaultDoll_icon_url = defaultDoll_icon_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GiveDollInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("doll_name");
            doll_nameAdapter.write(jsonWriter, object.doll_name());
            jsonWriter.name("doll_icon_url");
            doll_icon_urlAdapter.write(jsonWriter, object.doll_icon_url());
            jsonWriter.endObject();
        }

        @Override
        public GiveDollInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String doll_name = this.defaultDoll_name;
            String doll_icon_url = this.defaultDoll_icon_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "doll_name": {
                        doll_name = doll_nameAdapter.read(jsonReader);
                        break;
                    }
                    case "doll_icon_url": {
                        doll_icon_url = doll_icon_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GiveDollInfo(doll_name, doll_icon_url);
        }
    }
}
