/*
 * Maps VoiceListData to and from a JSON object holding one key, "user_list", an array of longs
 * read and written by a Gson adapter obtained for List<Long>. The GsonTypeAdapter starts each read
 * from a default list, consumes the key it knows, skips the rest and returns a new
 * AutoValue_VoiceListData.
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

abstract class $AutoValue_VoiceListData extends $$AutoValue_VoiceListData {

    $AutoValue_VoiceListData(final List<Long> user_list) {
        super(user_list);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VoiceListData> {
        private final TypeAdapter<List<Long>> user_listAdapter;
        /**
         * Empty list used when "user_list" is missing, so a read of {} yields an empty list
         * instead of null; setDefaultUser_list can replace it.
         */
        private List<Long> defaultUser_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the element type Long at runtime, so Gson
            // picks a list adapter that reads the array's numbers as longs.
            this.user_listAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
        }

        public GsonTypeAdapter setDefaultUser_list(List<Long> defaultUser_list) {
            this.defaultUser_list = defaultUser_list;
            return this;
        }

        @Override
        public void write(JsonWriter out, VoiceListData value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("user_list");
            user_listAdapter.write(out, value.user_list());
            out.endObject();
        }

        @Override
        public VoiceListData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The same default list object is handed to every instance read without the key.
            List<Long> user_list = defaultUser_list;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "user_list": {
                        user_list = user_listAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_VoiceListData(user_list);
        }
    }
}
