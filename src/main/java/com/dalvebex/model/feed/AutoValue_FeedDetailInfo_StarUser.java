/*
 * Converts an object holding one long id and one string to and from JSON under the keys "uid" and
 * "avatar_url". The nested adapter reads keys in any order, uses settable defaults (0 and null)
 * for absent keys and skips other keys. write always passes both properties, uid first.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedDetailInfo_StarUser extends $AutoValue_FeedDetailInfo_StarUser {

    AutoValue_FeedDetailInfo_StarUser(long uid, String avatar_url) {
        super(uid, avatar_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedDetailInfo.StarUser> {

        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        /**
         * Read fallbacks: for example, {"avatar_url":"a"} reads as uid 0 with avatar_url "a".
         */
        private long defaultUid = 0;
        private String defaultAvatar_url = null;

        public GsonTypeAdapter(Gson gson) {
            uidAdapter = gson.getAdapter(Long.class);
            avatar_urlAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedDetailInfo.StarUser object) throws IOException {
            // A null user becomes a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public FeedDetailInfo.StarUser read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long uid = defaultUid;
            String avatar_url = defaultAvatar_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "uid": {
                        // An explicit null uid unboxes to a NullPointerException; a null
                        // avatar_url is simply stored.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped along with any nested value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedDetailInfo_StarUser(uid, avatar_url);
        }
    }
}
