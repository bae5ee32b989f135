/*
 * Gson type adapter for a wrapper holding one ImSkinInfo under the key using_skin. write emits an
 * object with that single key. read fills the field from the JSON, or falls back to a default set
 * through setDefaultUsing_skin, and skips any other key.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UsingSkinInfo extends $AutoValue_UsingSkinInfo {

    AutoValue_UsingSkinInfo(
            ImSkinInfo using_skin) {
        super(using_skin);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UsingSkinInfo> {
        private final TypeAdapter<ImSkinInfo> using_skinAdapter;
        /**
         * This stays null until setDefaultUsing_skin is called; an object without using_skin then
         * reads as a wrapper around null.
         */
        private ImSkinInfo defaultUsing_skin = null;

        public GsonTypeAdapter(Gson gson) {
            // The skin adapter is fetched once from the given Gson and reused for every call.
            this.using_skinAdapter = gson.getAdapter(ImSkinInfo.class);
        }

        public GsonTypeAdapter setDefaultUsing_skin(ImSkinInfo defaultUsing_skin) {
            this.defaultUsing_skin = defaultUsing_skin;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UsingSkinInfo object) throws IOException {
            // A null wrapper is written as JSON null, and read maps JSON null back to a null
            // wrapper rather than to an empty one.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("using_skin");
            using_skinAdapter.write(jsonWriter, object.using_skin());
            jsonWriter.endObject();
        }

        @Override
        public UsingSkinInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {} returns a wrapper holding the default skin, and {"other":1} does the
            // same after skipping other.
            ImSkinInfo using_skin = defaultUsing_skin;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "using_skin": {
                        using_skin = using_skinAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping the unknown value keeps the reader aligned so that endObject
                        // succeeds.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UsingSkinInfo(using_skin);
        }
    }

}
