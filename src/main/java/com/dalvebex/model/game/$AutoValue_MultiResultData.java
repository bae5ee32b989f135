/*
 * Adds Gson reading and writing for MultiResultData on top of the parent, whose constructor takes
 * uid and value. The nested adapter gets a String and an Integer adapter from Gson once. It writes
 * an object with uid and value keys and reads one back into an AutoValue_MultiResultData, starting
 * from defaults for absent keys.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MultiResultData extends $$AutoValue_MultiResultData {

    $AutoValue_MultiResultData(
            String uid,
            int value) {
        super(uid, value);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MultiResultData> {
        private final TypeAdapter<String> uidAdapter;
        private final TypeAdapter<Integer> valueAdapter;
        /**
         * Used when a key is absent: null uid and 0 value unless the setters change them; they
         * belong to this adapter, so set them before read is called.
         */
        private String defaultUid = null;
        private int defaultValue = 0;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so setDefaultValue can be chained.
         */
        public GsonTypeAdapter setDefaultUid(String defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MultiResultData object) throws IOException {
            // A null object is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("value");
            valueAdapter.write(jsonWriter, object.value());
            jsonWriter.endObject();
        }

        @Override
        public MultiResultData read(JsonReader jsonReader) throws IOException {
            // Consumes the null token so the reader moves past it before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String uid = defaultUid;
            int value = defaultValue;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The hash picks a case and the equals check confirms it; a key matching neither
                // check falls through to default, which skips its value, so extra fields do not
                // stop parsing.
                switch (_name.hashCode()) {
                    case 115792: {
                        if (_name.equals("uid")) {
                            uid = uidAdapter.read(jsonReader);
                            break;
                        }
                    }
                    case 111972721: {
                        if (_name.equals("value")) {
                            value = valueAdapter.read(jsonReader);
                            break;
                        }
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // With duplicate keys the last value read wins, since each overwrites the local.
            return new AutoValue_MultiResultData(
                    uid,
                    value
            );
        }
    }

}
