/*
 * Converts a group ranking payload, a JSON object with one "list" array of rank entries, to and
 * from a value object. The constructor resolves a list adapter for the element type once. read
 * falls back to a configurable default list when the key is absent.
 */
package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_GroupRankData extends $AutoValue_GroupRankData {

    AutoValue_GroupRankData(
            final List<GroupRankUserInfo> list) {
        super(list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GroupRankData> {
        private final TypeAdapter<List<GroupRankUserInfo>> listAdapter;
        /**
         * This shared immutable empty list is returned whenever "list" is missing, so adding to
         * the result throws UnsupportedOperationException.
         */
        private List<GroupRankUserInfo> defaultList = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the generic element type, so each array
            // element is parsed as GroupRankUserInfo rather than as a raw map.
            this.listAdapter = gson.getAdapter(new TypeToken<List<GroupRankUserInfo>>() {
            });
        }

        public GsonTypeAdapter setDefaultList(List<GroupRankUserInfo> defaultList) {
            this.defaultList = defaultList;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GroupRankData object) throws IOException {
            // A null object becomes a JSON null; otherwise the object always has exactly the
            // "list" key.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("list");
            listAdapter.write(jsonWriter, object.list());
            jsonWriter.endObject();
        }

        @Override
        public GroupRankData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<GroupRankUserInfo> list = defaultList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "list": {
                        // An explicit JSON null here sets list to null and replaces the default,
                        // unlike a missing key.
                        list = listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Other keys are skipped, and if "list" appears twice the later array
                        // wins.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GroupRankData(list);
        }
    }

}
