/*
 * A package-private UserIdBase subtype that carries a numeric uid, plus a Gson adapter that reads
 * and writes a one-field JSON object holding that uid.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class LiveUserId extends UserIdBase {

    LiveUserId(long uid) {
        super(uid);
    }

    /**
     * The adapter is typed for UsersSpeakEvent. Reading a non-null object builds a LiveUserId, and
     * writing emits only the uid field.
     */
    public static final class UidTypeAdapter extends TypeAdapter<UsersSpeakEvent> {
        private final TypeAdapter<Long> longAdapter;
        /**
         * The uid used when the object has no "uid" key. setDefaultUid returns the adapter so the
         * call can be chained after construction.
         */
        private long defaultUid = 0;

        public UidTypeAdapter(Gson gson) {
            this.longAdapter = gson.getAdapter(Long.class);
        }

        public UidTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        @Override
        public void write(JsonWriter out, UsersSpeakEvent value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("uid");
            longAdapter.write(out, value.getUid());
            out.endObject();
        }

        @Override
        public UsersSpeakEvent read(JsonReader in) throws IOException {
            // A JSON null yields null. Otherwise unknown keys are skipped: {"uid":7,"x":1} gives
            // uid 7, and {} gives the default uid.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            long uid = defaultUid;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "uid":
                        uid = longAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new LiveUserId(uid);
        }
    }

}
