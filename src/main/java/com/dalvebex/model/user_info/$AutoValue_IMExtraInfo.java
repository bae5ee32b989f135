/*
 * Translates IMExtraInfo to and from a JSON object with uid, feed_created_at and game_show_at keys
 * using Gson streaming. The uid goes through the Long adapter and the two timestamps through the
 * adapter the Gson instance provides for the threeten backport ZonedDateTime type. Defaults set on
 * the adapter seed every read and are replaced key by key as the input supplies them.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_IMExtraInfo extends $$AutoValue_IMExtraInfo {

    $AutoValue_IMExtraInfo(
            final long uid,
            final ZonedDateTime feed_created_at,
            final ZonedDateTime game_show_at) {
        super(uid, feed_created_at, game_show_at);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IMExtraInfo> {

        /**
         * Both u fields use the adapter registered on the Gson instance for ZonedDateTime.class, so their JSON
         * form depends on that registration.
         */
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<ZonedDateTime> feed_created_atAdapter;
        private final TypeAdapter<ZonedDateTime> game_show_atAdapter;
        /**
         * uid falls back to 0 and both timestamps to null when their keys are absent and no setter
         * has changed them.
         */
        private long defaultUid = 0L;
        private ZonedDateTime defaultFeed_created_at = null;
        private ZonedDateTime defaultGame_show_at = null;

        public GsonTypeAdapter(Gson gson) {
            this.uidAdapter = gson.getAdapter(Long.class);
            this.feed_created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.game_show_atAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_created_at(ZonedDateTime defaultFeed_created_at) {
            this.defaultFeed_created_at = defaultFeed_created_at;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_show_at(ZonedDateTime defaultGame_show_at) {
            this.defaultGame_show_at = defaultGame_show_at;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, IMExtraInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("uid");
            // The primitive uid is boxed for the Long adapter and written as a JSON number.
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("feed_created_at");
            // A null timestamp is passed to the delegate as is, so how it is rendered is up to
            // that delegate.
            feed_created_atAdapter.write(jsonWriter, object.feed_created_at());
            jsonWriter.name("game_show_at");
            game_show_atAdapter.write(jsonWriter, object.game_show_at());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public IMExtraInfo read(JsonReader jsonReader) throws IOException {
            // Checking for a null token first keeps a JSON null from reaching beginObject, which
            // would reject it; the result is then null.
            JsonToken _peek = jsonReader.peek();
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read copies the current defaults, so for {"uid":42} the result is uid 42 with
            // both timestamps at their defaults.
            long uid = defaultUid;
            ZonedDateTime feed_created_at = defaultFeed_created_at;
            ZonedDateTime game_show_at = defaultGame_show_at;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key that appears twice is read twice, and the later value replaces the earlier
                // one.
                switch (_name) {
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "feed_created_at": {
                        feed_created_at = feed_created_atAdapter.read(jsonReader);
                        continue;
                    }
                    case "game_show_at": {
                        game_show_at = game_show_atAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unrecognized keys are skipped together with their nested content, so
                        // extra keys do not break decoding.
                        jsonReader.skipValue();
                        continue;
                    }

                }
            }
            jsonReader.endObject();
            // Values are handed over positionally to the generated constructor in uid,
            // feed_created_at, game_show_at order.
            return new AutoValue_IMExtraInfo(
                    uid,
                    feed_created_at,
                    game_show_at);
        }

    }

}
