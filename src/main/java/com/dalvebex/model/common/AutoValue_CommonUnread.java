package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_CommonUnread extends $AutoValue_CommonUnread {

    AutoValue_CommonUnread(int system_message_unread_count, int new_friend_unread_count) {
        super(system_message_unread_count, new_friend_unread_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CommonUnread> {

        private final TypeAdapter<Integer> system_message_unread_countAdapter;
        private final TypeAdapter<Integer> new_friend_unread_countAdapter;
        private int defaultSystem_message_unread_count = 0;
        private int defaultNew_friend_unread_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.system_message_unread_countAdapter = gson.getAdapter(Integer.class);
            this.new_friend_unread_countAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultSystem_message_unread_count(int defaultSystem_message_unread_count) {
            this.defaultSystem_message_unread_count = defaultSystem_message_unread_count;
            return this;
        }

        public GsonTypeAdapter setDefaultNew_friend_unread_count(int defaultNew_friend_unread_count) {
            this.defaultNew_friend_unread_count = defaultNew_friend_unread_count;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CommonUnread object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("system_message_unread_count");
            system_message_unread_countAdapter.write(jsonWriter, object.system_message_unread_count());
            jsonWriter.name("new_friend_unread_count");
            new_friend_unread_countAdapter.write(jsonWriter, object.new_friend_unread_count());
            jsonWriter.endObject();
        }

        @Override
        public CommonUnread read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int system_message_unread_count = this.defaultSystem_message_unread_count;
            int new_friend_unread_count = this.defaultNew_friend_unread_count;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "system_message_unread_count": {
                        system_message_unread_count = system_message_unread_countAdapter.read(jsonReader);
                        break;
                    }
                    case "new_friend_unread_count": {
                        new_friend_unread_count = new_friend_unread_countAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CommonUnread(system_message_unread_count, new_friend_unread_count);
        }
    }
}
