/*
 * Holds a chat skin name and the time it was last updated, and converts it to and from JSON with
 * Gson rather than through a Parcel. GsonTypeAdapter fetches one Long and one String adapter from
 * the Gson instance at construction and writes both fields under fixed key names. It reads an
 * object by starting from configurable defaults and overwriting them with whichever known keys
 * appear. The default setters return the adapter, so they can be chained before use.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ImEffectInfo extends $AutoValue_ImEffectInfo {

    AutoValue_ImEffectInfo(
        long update_timestamp,
        String using_im_chat_skin_name) {
        super(update_timestamp, using_im_chat_skin_name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ImEffectInfo> {
        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<String> using_im_chat_skin_nameAdapter;
        /**
         * A read uses these when the JSON lacks the key. A missing update_timestamp gives 0 unless
         * the setter changed it.
         */
        private long defaultUpdate_timestamp = 0;
        private String defaultUsing_im_chat_skin_name = null;

        public GsonTypeAdapter(Gson gson) {
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            this.using_im_chat_skin_nameAdapter = gson.getAdapter(String.class);
        }

        /**
         * This affects only reads that begin after the call, because read copies the defaults into
         * locals when it starts.
         */
        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultValue) {
            this.defaultUpdate_timestamp = defaultValue;
            return this;
        }

        public GsonTypeAdapter setDefaultUsing_im_chat_skin_name(String defaultValue) {
            this.defaultUsing_im_chat_skin_name = defaultValue;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ImEffectInfo object) throws IOException {
            // A null object is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("update_timestamp");
            update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.name("using_im_chat_skin_name");
            using_im_chat_skin_nameAdapter.write(jsonWriter, object.using_im_chat_skin_name());
            jsonWriter.endObject();
        }

        @Override
        public ImEffectInfo read(JsonReader jsonReader) throws IOException {
            // JSON null is consumed and mapped back to a null result, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long update_timestamp = defaultUpdate_timestamp;
            String using_im_chat_skin_name = defaultUsing_im_chat_skin_name;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may arrive in any order. A repeated key keeps its last value; for example,
                // update_timestamp 5 followed by 9 gives 9.
                switch (_name) {
                    case "update_timestamp": {
                        update_timestamp = update_timestampAdapter.read(jsonReader);
                        break;
                    }
                    case "using_im_chat_skin_name": {
                        using_im_chat_skin_name = using_im_chat_skin_nameAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The value of an unknown key is skipped so the reader stays positioned at
                        // the next name or at the end of the object.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ImEffectInfo(
                update_timestamp,
                using_im_chat_skin_name);
        }
    }
}
