/*
 * Converts VipLevelInfo to and from JSON through Gson. The nested GsonTypeAdapter writes an object
 * with last_level and next_level keys and hands each value to the VipLevelScore adapter that Gson
 * supplies. It reads such an object back into an AutoValue_VipLevelInfo. Defaults set through the
 * two setters seed each read, so a key missing from the JSON keeps its default instead of failing.
 * The constructor only forwards both values to $$AutoValue_VipLevelInfo.
 */
package com.dalvebex.model.vip;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VipLevelInfo extends $$AutoValue_VipLevelInfo {

    $AutoValue_VipLevelInfo(final VipLevelScore last_level, final VipLevelScore next_level) {
        super(last_level, next_level);
    }

    /**
     * VipLevelInfo.typeAdapter returns this adapter. Setter calls only affect reads that start
     * after them, because read copies the defaults at its start.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VipLevelInfo> {

        private final TypeAdapter<VipLevelScore> last_levelAdapter;
        private final TypeAdapter<VipLevelScore> next_levelAdapter;
        /**
         * Used when the key is absent. It stays null unless setDefaultLast_level is called, so a
         * missing key yields a null field.
         */
        private VipLevelScore defaultLast_level = null;
        private VipLevelScore defaultNext_level = null;

        public GsonTypeAdapter(Gson gson) {
            last_levelAdapter = gson.getAdapter(VipLevelScore.class);
            next_levelAdapter = gson.getAdapter(VipLevelScore.class);
        }

        /**
         * Returns this so both setters can be chained on one adapter.
         */
        public GsonTypeAdapter setDefaultLast_level(VipLevelScore defaultLast_level) {
            this.defaultLast_level = defaultLast_level;
            return this;
        }

        public GsonTypeAdapter setDefaultNext_level(VipLevelScore defaultNext_level) {
            this.defaultNext_level = defaultNext_level;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VipLevelInfo object) throws IOException {
            // A null object is written as JSON null, which is what read's NULL branch expects.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("last_level");
            last_levelAdapter.write(jsonWriter, object.last_level());
            jsonWriter.name("next_level");
            next_levelAdapter.write(jsonWriter, object.next_level());
            jsonWriter.endObject();
        }

        @Override
        public VipLevelInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null becomes a null VipLevelInfo. nextNull consumes the token so the reader
            // stays positioned for whatever follows.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            VipLevelScore last_level = defaultLast_level;
            VipLevelScore next_level = defaultNext_level;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "last_level": {
                        last_level = last_levelAdapter.read(jsonReader);
                        break;
                    }
                    case "next_level": {
                        next_level = next_levelAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, nested content included, so extra fields in
                    // the payload do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the later value wins, because each case simply overwrites
            // the local.
            return new AutoValue_VipLevelInfo(last_level, next_level);
        }
    }
}
