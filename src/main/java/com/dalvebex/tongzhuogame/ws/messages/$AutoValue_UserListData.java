/*
 * Converts user list messages between JSON and UserListData objects through a Gson adapter for
 * three members: a list of user ids and two int counts. The constructor builds one adapter per
 * member from the Gson instance, and write emits all three keys in order. read fills locals from
 * the defaults, overwrites them with any matching keys and passes them to AutoValue_UserListData.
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

abstract class $AutoValue_UserListData extends $$AutoValue_UserListData {

    $AutoValue_UserListData(List<Long> user_list, int visitor_count, int online_user_count) {
        super(user_list, visitor_count, online_user_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserListData> {

        private final TypeAdapter<List<Long>> user_listAdapter;
        private final TypeAdapter<Integer> visitor_countAdapter;
        private final TypeAdapter<Integer> online_user_countAdapter;
        /**
         * A missing user_list yields this shared empty list, not null; the list is immutable, so
         * code that tries to add to a parsed default list gets UnsupportedOperationException.
         */
        private List<Long> defaultUser_list = Collections.emptyList();
        /**
         * Both counts default to 0 when their keys are absent, which a reader cannot tell apart
         * from an explicit 0.
         */
        private int defaultVisitor_count = 0;
        private int defaultOnline_user_count = 0;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the List<Long> element type at runtime, so
            // list elements are parsed as Long rather than in Gson's untyped number form.
            user_listAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
            visitor_countAdapter = gson.getAdapter(Integer.class);
            online_user_countAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultUser_list(List<Long> defaultUser_list) {
            this.defaultUser_list = defaultUser_list;
            return this;
        }

        public GsonTypeAdapter setDefaultVisitor_count(int defaultVisitor_count) {
            this.defaultVisitor_count = defaultVisitor_count;
            return this;
        }

        public GsonTypeAdapter setDefaultOnline_user_count(int defaultOnline_user_count) {
            this.defaultOnline_user_count = defaultOnline_user_count;
            return this;
        }

        public void write(JsonWriter jsonWriter, UserListData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_list");
            // The list is written through the List<Long> adapter as a JSON array of numbers.
            user_listAdapter.write(jsonWriter, object.user_list());
            jsonWriter.name("visitor_count");
            visitor_countAdapter.write(jsonWriter, object.visitor_count());
            jsonWriter.name("online_user_count");
            online_user_countAdapter.write(jsonWriter, object.online_user_count());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public UserListData read(JsonReader jsonReader) throws IOException {
            // A null token yields null rather than an object filled with default values.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<Long> user_list = defaultUser_list;
            int visitor_count = defaultVisitor_count;
            int online_user_count = defaultOnline_user_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "user_list": {
                        // An explicit JSON null replaces the default here, so user_list can be
                        // null even though the default is an empty list.
                        user_list = user_listAdapter.read(jsonReader);
                        break;
                    }
                    case "visitor_count": {
                        visitor_count = visitor_countAdapter.read(jsonReader);
                        break;
                    }
                    case "online_user_count": {
                        online_user_count = online_user_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserListData(user_list, visitor_count, online_user_count);
        }
    }
}
