/*
 * Converts PartySongSnatchResult, which holds a snatch_uid number and a nested PartyUserInfo
 * called snatch_user, to and from JSON with Gson. GsonTypeAdapter reads object keys into locals
 * seeded from its defaults, skips unknown keys and builds the value only after the object closes.
 * write emits both keys in a fixed order.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartySongSnatchResult extends $AutoValue_PartySongSnatchResult {
    AutoValue_PartySongSnatchResult(
        final long snatch_uid,
        final PartyUserInfo snatch_user) {
        super(snatch_uid, snatch_user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartySongSnatchResult> {
        private final TypeAdapter<Long> snatch_uidAdapter;
        private final TypeAdapter<PartyUserInfo> snatch_userAdapter;
        /**
         * Defaults used when a key is missing: 0 for snatch_uid and null for snatch_user.
         */
        private long defaultSnatch_uid = 0;
        private PartyUserInfo defaultSnatch_user = null;

        public GsonTypeAdapter(Gson gson) {
            // The boxed Long adapter is requested because Gson adapters work on objects. Its
            // result is unboxed into the primitive long when read assigns it.
            this.snatch_uidAdapter = gson.getAdapter(Long.class);
            this.snatch_userAdapter = gson.getAdapter(PartyUserInfo.class);
        }

        public GsonTypeAdapter setDefaultSnatch_uid(long defaultSnatch_uid) {
            this.defaultSnatch_uid = defaultSnatch_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultSnatch_user(PartyUserInfo defaultSnatch_user) {
            this.defaultSnatch_user = defaultSnatch_user;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public PartySongSnatchResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"snatch_user":{}} leaves snatch_uid at its default of 0, while
            // {"snatch_uid":42} sets it to 42 and keeps snatch_user at its default.
            long snatch_uid = defaultSnatch_uid;
            PartyUserInfo snatch_user = defaultSnatch_user;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "snatch_uid": {
                        snatch_uid = snatch_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "snatch_user": {
                        // The nested object is passed to the PartyUserInfo adapter from the same
                        // Gson, which consumes the whole object before the loop reads the next
                        // key.
                        snatch_user = snatch_userAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PartySongSnatchResult(snatch_uid, snatch_user);
        }

        @Override
        public void write(JsonWriter jsonWriter, PartySongSnatchResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("snatch_uid");
            // The primitive long is boxed so it can pass through the Long adapter and is written
            // as a JSON number.
            snatch_uidAdapter.write(jsonWriter, object.snatch_uid());
            jsonWriter.name("snatch_user");
            snatch_userAdapter.write(jsonWriter, object.snatch_user());
            jsonWriter.endObject();
        }

    }

}
