/*
 * Holds an online uid, a list of user ids and a rank score, and converts that record to and from a
 * JSON object with Gson. The nested adapter writes the three values under fixed keys in a fixed
 * order. It reads them back in any key order, skips keys it does not know, and fills absent keys
 * from defaults kept in the adapter instance. Those defaults are mutable state, so a setter call
 * changes every later read by that same adapter but never changes what write produces.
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

final class AutoValue_StreetOnlineData extends $AutoValue_StreetOnlineData {

    /**
     * Hands the values to the superclass as given; no null or range checks happen here, so read
     * can pass nulls straight through.
     */
    AutoValue_StreetOnlineData(Long online_uid, List<Long> user_list, Long meet_rank_score) {
        super(online_uid, user_list, meet_rank_score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StreetOnlineData> {

        /**
         * The delegate adapters are looked up once per GsonTypeAdapter, so Long and List<Long>
         * encoding follows whatever adapters the supplied Gson instance has registered.
         */
        private final TypeAdapter<Long> online_uidAdapter;
        private final TypeAdapter<List<Long>> user_listAdapter;
        private final TypeAdapter<Long> meet_rank_scoreAdapter;
        private Long defaultOnline_uid = null;
        /**
         * Only used when the "user_list" key is missing, so a missing key yields an empty list
         * instead of null; a value present in the JSON always replaces it.
         */
        private List<Long> defaultUser_list = Collections.emptyList();
        private Long defaultMeet_rank_score = null;

        public GsonTypeAdapter(Gson gson) {
            this.online_uidAdapter = gson.getAdapter(Long.class);
            this.user_listAdapter = gson.getAdapter(new TypeToken<List<Long>>() { });
            this.meet_rank_scoreAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, StreetOnlineData object) throws IOException {
            // A null record becomes a JSON null, the same token read turns back into null, so null
            // round-trips.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("online_uid");
            online_uidAdapter.write(jsonWriter, object.online_uid());
            jsonWriter.name("user_list");
            user_listAdapter.write(jsonWriter, object.user_list());
            jsonWriter.name("meet_rank_score");
            meet_rank_scoreAdapter.write(jsonWriter, object.meet_rank_score());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreetOnlineData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Start from the defaults so keys absent from the input keep them; for example
            // {"online_uid":5} gives online_uid 5, an empty user_list and a null meet_rank_score.
            Long online_uid = this.defaultOnline_uid;
            List<Long> user_list = this.defaultUser_list;
            Long meet_rank_score = this.defaultMeet_rank_score;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "online_uid":
                        online_uid = online_uidAdapter.read(jsonReader);
                        break;
                    case "user_list":
                        user_list = user_listAdapter.read(jsonReader);
                        break;
                    case "meet_rank_score":
                        meet_rank_score = meet_rank_scoreAdapter.read(jsonReader);
                        break;
                    default:
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // so an unexpected key does not leave the reader mid-structure.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_StreetOnlineData(online_uid, user_list, meet_rank_score);
        }

        /**
         * Returns this so the setters can be chained right after construction, before the adapter
         * is used for reading.
         */
        public GsonTypeAdapter setDefaultOnline_uid(Long defaultOnline_uid) {
            this.defaultOnline_uid = defaultOnline_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultUser_list(List<Long> defaultUser_list) {
            this.defaultUser_list = defaultUser_list;
            return this;
        }

        public GsonTypeAdapter setDefaultMeet_rank_score(Long defaultMeet_rank_score) {
            this.defaultMeet_rank_score = defaultMeet_rank_score;
            return this;
        }

    }

}
