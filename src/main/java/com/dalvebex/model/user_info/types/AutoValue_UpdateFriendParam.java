/*
 * Converts a friend-update object, a remark string and an Integer flag, to and from a JSON object.
 * The nested Gson adapter writes both keys in a fixed order. When reading, it starts from
 * per-adapter defaults that setters can change, overwrites them with the keys present in the
 * input, and ignores other keys.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateFriendParam extends $AutoValue_UpdateFriendParam {

    AutoValue_UpdateFriendParam(String friend_remark, Integer starred) {
        super(friend_remark, starred);
    }

    /**
     * Stateful adapter: the two defaults live on the instance and apply to every later read
     * through it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UpdateFriendParam> {
        private final TypeAdapter<String> friend_remarkAdapter;
        private final TypeAdapter<Integer> starredAdapter;
        /**
         * Both defaults are null, so an absent key leaves the field null.
         */
        private String defaultFriend_remark = null;
        private Integer defaultStarred = null;

        public GsonTypeAdapter(Gson gson) {
            this.friend_remarkAdapter = gson.getAdapter(String.class);
            this.starredAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultFriend_remark(String defaultFriend_remark) {
            this.defaultFriend_remark = defaultFriend_remark;
            return this;
        }

        public GsonTypeAdapter setDefaultStarred(Integer defaultStarred) {
            this.defaultStarred = defaultStarred;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateFriendParam object) throws IOException {
            // A null object is written as a JSON null literal.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Both keys are written even for null values. Whether they survive in the output
            // depends on the writer's null-serialization setting.
            jsonWriter.name("friend_remark");
            friend_remarkAdapter.write(jsonWriter, object.friend_remark());
            jsonWriter.name("starred");
            starredAdapter.write(jsonWriter, object.starred());
            jsonWriter.endObject();
        }

        @Override
        public UpdateFriendParam read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals begin from the defaults. With setDefaultStarred(1), input
            // {"friend_remark":"a"} yields remark "a" and starred 1.
            String friend_remark = this.defaultFriend_remark;
            Integer starred = this.defaultStarred;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "friend_remark": {
                        friend_remark = friend_remarkAdapter.read(jsonReader);
                        break;
                    }
                    case "starred": {
                        starred = starredAdapter.read(jsonReader);
                        break;
                    }
                    // Any key other than the two known ones has its value skipped, whatever its
                    // shape.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UpdateFriendParam(friend_remark, starred);
        }
    }

}
