/*
 * Holds an entry-effect name and the time it was last updated, and converts it to and from JSON
 * with Gson instead of through a Parcel. GsonTypeAdapter takes a Long and a String adapter from
 * the supplied Gson once and reuses them for every call. write emits both fields under fixed keys.
 * read starts from adjustable defaults and replaces them with the values of any recognised keys.
 * The chainable setters change those defaults before reading.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveEffectInfo extends $AutoValue_LiveEffectInfo {

    AutoValue_LiveEffectInfo(
        long update_timestamp,
        String using_enter_effect_name) {
        super(update_timestamp, using_enter_effect_name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LiveEffectInfo> {
        private final TypeAdapter<Long> update_timestampAdapter;
        private final TypeAdapter<String> using_enter_effect_nameAdapter;
        /**
         * A read uses these when the JSON lacks the key. A missing update_timestamp yields 0
         * unless setDefaultUpdate_timestamp changed it.
         */
        private long defaultUpdate_timestamp = 0;
        private String defaultUsing_enter_effect_name = null;

        public GsonTypeAdapter(Gson gson) {
            this.update_timestampAdapter = gson.getAdapter(Long.class);
            this.using_enter_effect_nameAdapter = gson.getAdapter(String.class);
        }

        /**
         * This takes effect on reads that start afterwards, because read copies the default into a
         * local at its beginning.
         */
        public GsonTypeAdapter setDefaultUpdate_timestamp(long defaultValue) {
            this.defaultUpdate_timestamp = defaultValue;
            return this;
        }

        public GsonTypeAdapter setDefaultUsing_enter_effect_name(String defaultValue) {
            this.defaultUsing_enter_effect_name = defaultValue;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LiveEffectInfo object) throws IOException {
            // A null object is written as a JSON null literal, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("update_timestamp");
            update_timestampAdapter.write(jsonWriter, object.update_timestamp());
            jsonWriter.name("using_enter_effect_name");
            using_enter_effect_nameAdapter.write(jsonWriter, object.using_enter_effect_name());
            jsonWriter.endObject();
        }

        @Override
        public LiveEffectInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returned as null, so write and read round-trip a null
            // value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long update_timestamp = defaultUpdate_timestamp;
            String using_enter_effect_name = defaultUsing_enter_effect_name;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may come in any order. If a key appears twice, the later value wins; for
                // example, names "a" then "b" give "b".
                switch (_name) {
                    case "update_timestamp": {
                        update_timestamp = update_timestampAdapter.read(jsonReader);
                        break;
                    }
                    case "using_enter_effect_name": {
                        using_enter_effect_name = using_enter_effect_nameAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognised key's value is consumed so that the next nextName call
                        // stays aligned.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_LiveEffectInfo(
                update_timestamp,
                using_enter_effect_name);
        }
    }
}
