/*
 * Converts rain participants, made of a uid, a username, an envelope count and bound coins, to and
 * from JSON with Gson, and forwards the constructor values to $$AutoValue_RedenvelopeRainUser. One
 * delegate adapter per field is taken from the Gson instance and reused. write emits the four keys
 * in a fixed order. read starts from per-adapter defaults, applies the keys it finds, skips
 * unknown keys and builds an AutoValue_RedenvelopeRainUser.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stores nothing itself; the superclass holds the four values.
 */
abstract class $AutoValue_RedenvelopeRainUser extends $$AutoValue_RedenvelopeRainUser {

    $AutoValue_RedenvelopeRainUser(
        final long uid,
        final String username,
        final int redenvelope_count,
        final int bind_coins) {
        super(uid, username, redenvelope_count, bind_coins);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedenvelopeRainUser> {

        /**
         * uid uses a Long adapter and username a String adapter; the two counters share the
         * Integer type but keep separate fields.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<Integer> redenvelope_countAdapter;
        private final TypeAdapter<Integer> bind_coinsAdapter;
        /**
         * Missing keys keep these defaults: 0 for the numbers and null for username.
         */
        private long defaultUid = 0L;
        private String defaultUsername = null;
        private int defaultRedenvelope_count = 0;
        private int defaultBind_coins = 0;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.redenvelope_countAdapter = gson.getAdapter(Integer.class);
            this.bind_coinsAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Chainable setter; it changes the fallback for every later read on this instance.
         */
        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * Sets the fallback username; it may be null, which is the starting value.
         */
        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultRedenvelope_count(int defaultRedenvelope_count) {
            this.defaultRedenvelope_count = defaultRedenvelope_count;
            return this;
        }

        public GsonTypeAdapter setDefaultBind_coins(int defaultBind_coins) {
            this.defaultBind_coins = defaultBind_coins;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RedenvelopeRainUser object) throws IOException {
            // Null participants become JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each of the four keys is written even when username is null, and the String delegate
            // decides how that null appears.
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("redenvelope_count");
            redenvelope_countAdapter.write(jsonWriter, object.redenvelope_count());
            jsonWriter.name("bind_coins");
            bind_coinsAdapter.write(jsonWriter, object.bind_coins());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RedenvelopeRainUser read(JsonReader jsonReader) throws IOException {
            // Consumes the null token before returning null so the next read starts at the right
            // place.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"uid":7,"username":"a"} with unchanged defaults gives uid 7, username "a",
            // and 0 for both counters.
            long uid = defaultUid;
            String username = defaultUsername;
            int redenvelope_count = defaultRedenvelope_count;
            int bind_coins = defaultBind_coins;
            while (jsonReader.hasNext()) {
                // When a key repeats, the last occurrence wins because each case simply reassigns
                // its local.
                switch (jsonReader.nextName()) {
                    case "uid": {
                        // uid is a primitive long, so a JSON null here fails with
                        // NullPointerException on unboxing; username can take null without error.
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "redenvelope_count": {
                        redenvelope_count = redenvelope_countAdapter.read(jsonReader);
                        break;
                    }
                    case "bind_coins": {
                        bind_coins = bind_coinsAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with any nested value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object so the reader ends just past it.
            jsonReader.endObject();
            // The argument order must follow the constructor's (uid, username, count, coins)
            // order.
            return new AutoValue_RedenvelopeRainUser(uid, username, redenvelope_count, bind_coins);
        }
    }
}
