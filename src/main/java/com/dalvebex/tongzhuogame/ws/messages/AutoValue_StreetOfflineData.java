/*
 * Converts an offline-notice message, holding offline_uid and a list of user ids, between JSON and
 * StreetOfflineData using Gson. The nested adapter writes both keys in a fixed order and reads
 * them back in any order, starting from settable defaults: offline_uid defaults to null and
 * user_list to an empty list. Unknown keys are skipped with their values, and a JSON null input
 * reads as a null result.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_StreetOfflineData extends $AutoValue_StreetOfflineData {

    AutoValue_StreetOfflineData(
            final Long offline_uid,
            final List<Long> user_list) {
        super(offline_uid, user_list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StreetOfflineData> {

        private final TypeAdapter<Long> offline_uidAdapter;
        private final TypeAdapter<List<Long>> user_listAdapter;
        private Long defaultOffline_uid = null;
        /**
         * The default is the shared immutable empty list from Collections, so a message without
         * user_list yields an empty list rather than null; callers must not add to it, since that
         * throws UnsupportedOperationException.
         */
        private List<Long> defaultUser_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.offline_uidAdapter = gson.getAdapter(Long.class);
            // The anonymous TypeToken subclass gives Gson the full List<Long> type, element type
            // included, which a plain class literal cannot express.
            this.user_listAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
        }

        public GsonTypeAdapter setDefaultOffline_uid(Long defaultOffline_uid) {
            this.defaultOffline_uid = defaultOffline_uid;
            return this;
        }

        /**
         * Passing null here makes a message without user_list read back with a null list instead
         * of an empty one.
         */
        public GsonTypeAdapter setDefaultUser_list(List<Long> defaultUser_list) {
            this.defaultUser_list = defaultUser_list;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, StreetOfflineData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("offline_uid");
            offline_uidAdapter.write(jsonWriter, object.offline_uid());
            jsonWriter.name("user_list");
            user_listAdapter.write(jsonWriter, object.user_list());
            jsonWriter.endObject();
        }

        @Override
        public StreetOfflineData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Long offline_uid = defaultOffline_uid;
            List<Long> user_list = defaultUser_list;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "offline_uid": {
                        offline_uid = offline_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "user_list": {
                        // A present user_list replaces the default entirely; e.g.
                        // {"user_list":[3,4]} yields [3, 4] and is not merged with the default.
                        user_list = user_listAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_StreetOfflineData(offline_uid, user_list);
        }
    }
}
