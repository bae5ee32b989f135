package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_ApiNewFriendRecord extends $AutoValue_ApiNewFriendRecord {

    AutoValue_ApiNewFriendRecord(long id, long uid, long friend_uid, int status, ApiUser user, String channel) {
        super(id, uid, friend_uid, status, user, channel);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ApiNewFriendRecord> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> friend_uidAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<ApiUser> userAdapter;
        private final TypeAdapter<String> channelAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.friend_uidAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.userAdapter = gson.getAdapter(ApiUser.class);
            this.channelAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ApiNewFriendRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("friend_uid");
            friend_uidAdapter.write(jsonWriter, object.friend_uid());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("channel");
            channelAdapter.write(jsonWriter, object.channel());
            jsonWriter.endObject();
        }

        @Override
        public ApiNewFriendRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = 0L;
            long uid = 0L;
            long friend_uid = 0L;
            int status = 0;
            ApiUser user = null;
            String channel = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "uid":
                        uid = uidAdapter.read(jsonReader);
                        break;
                    case "friend_uid":
                        friend_uid = friend_uidAdapter.read(jsonReader);
                        break;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        break;
                    case "user":
                        user = userAdapter.read(jsonReader);
                        break;
                    case "channel":
                        channel = channelAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_ApiNewFriendRecord(id, uid, friend_uid, status, user, channel);
        }
    }
}
