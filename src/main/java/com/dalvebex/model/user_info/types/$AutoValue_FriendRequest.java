/*
 * Passes four request fields to $$AutoValue_FriendRequest and supplies a Gson TypeAdapter that
 * turns a FriendRequest into a flat JSON object and back. Writing emits id, uid, friend_uid and
 * status in that order through per-field adapters taken from the Gson instance. Reading starts
 * from per-adapter defaults, overwrites them with any matching keys and builds an
 * AutoValue_FriendRequest. The setDefault methods change what later read calls start from.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_FriendRequest extends $$AutoValue_FriendRequest {
    $AutoValue_FriendRequest(
            long id,
            long uid,
            long friend_uid,
            int status) {
        super(id, uid, friend_uid, status);
    }
    public static final class GsonTypeAdapter extends TypeAdapter<FriendRequest> {
        /**
         * Fetched once in the constructor so each read or write reuses the Gson instance's
         * adapters instead of looking them up on every call.
         */
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Long> friend_uidAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        /**
         * Used for any key absent from the JSON; they belong to this adapter instance, and each
         * read copies them into locals at its start.
         */
        private long defaultId = 0L;
        private long defaultUid = 0L;
        private long defaultFriend_uid = 0L;
        private int defaultStatus = 0;
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.friend_uidAdapter = gson.getAdapter(Long.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
        }
        /**
         * Returns this so setters can be chained right after construction.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }
        public GsonTypeAdapter setDefaultFriend_uid(long defaultFriend_uid) {
            this.defaultFriend_uid = defaultFriend_uid;
            return this;
        }
        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }
        @Override
        public void write(JsonWriter jsonWriter, FriendRequest object) throws IOException {
            // A null request is written as JSON null rather than an empty object, which read turns
            // back into null.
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
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public FriendRequest read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = defaultId;
            long uid = defaultUid;
            long friend_uid = defaultFriend_uid;
            int status = defaultStatus;
            // Keys may come in any order and a repeated key overwrites the earlier value. For
            // {"uid":7,"extra":[1,2]} the result has uid 7, the other three fields at their
            // defaults (0 unless changed), and extra is skipped.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader).longValue();
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader).longValue();
                        break;
                    }
                    case "friend_uid": {
                        friend_uid = friend_uidAdapter.read(jsonReader).longValue();
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(jsonReader).intValue();
                        break;
                    }
                    default: {
                        // skipValue consumes the whole unknown value, nested arrays or objects
                        // included, so the next nextName lands on a key.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FriendRequest(id, uid, friend_uid, status);
        }
    }
}
