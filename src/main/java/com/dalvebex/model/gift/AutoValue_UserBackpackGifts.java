/*
 * Reads and writes UserBackpackGifts as a JSON object with the single key backpack_gifts, holding
 * an array of Gift. It also defines the concrete subclass that reading builds. The adapter gets a
 * list adapter from the Gson it is given. Each read starts from a configurable default list and
 * skips any other key.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_UserBackpackGifts extends $AutoValue_UserBackpackGifts {

    AutoValue_UserBackpackGifts(List<Gift> backpack_gifts) {
        super(backpack_gifts);
    }

    /**
     * Its default list is shared by every read that finds no backpack_gifts key, since the same
     * reference is handed to each result.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UserBackpackGifts> {
        private final TypeAdapter<List<Gift>> backpack_giftsAdapter;
        private List<Gift> defaultBackpack_gifts;

        /**
         * The anonymous TypeToken subclass keeps the List<Gift> element type at run time, so each
         * array element is decoded with Gson's adapter for Gift.
         */
        public GsonTypeAdapter(Gson gson) {
            this.defaultBackpack_gifts = null;
            this.backpack_giftsAdapter = gson.getAdapter(new TypeToken<List<Gift>>() {
            });
        }

        public GsonTypeAdapter setDefaultBackpack_gifts(List<Gift> defaultBackpack_gifts) {
            this.defaultBackpack_gifts = defaultBackpack_gifts;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserBackpackGifts object) throws IOException {
            // A null object becomes a JSON null rather than an object with a null list.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("backpack_gifts");
            this.backpack_giftsAdapter.write(jsonWriter, object.backpack_gifts());
            jsonWriter.endObject();
        }

        @Override
        public UserBackpackGifts read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // If the key is absent the result holds the default, null unless set. An empty JSON
            // array yields an empty list. A repeated key keeps its last value.
            List<Gift> backpack_gifts = this.defaultBackpack_gifts;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "backpack_gifts": {
                        backpack_gifts = this.backpack_giftsAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Other keys have their whole value skipped so the reader stays on the
                        // next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserBackpackGifts(backpack_gifts);
        }
    }

}
