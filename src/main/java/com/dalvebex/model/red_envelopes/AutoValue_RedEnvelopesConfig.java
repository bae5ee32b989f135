/*
 * Reads and writes the coin-amount lists for rooms and groups as JSON through Gson. The nested
 * adapter gets one list adapter per field from the Gson instance. read walks the object's keys,
 * replaces a per-adapter default only for keys that are present, and builds the config from the
 * two lists. write emits both keys in a fixed order. Defaults set through the chained setters stay
 * on the adapter and apply to every later read.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_RedEnvelopesConfig extends $AutoValue_RedEnvelopesConfig {

    AutoValue_RedEnvelopesConfig(
            final List<Integer> room_coins,
            final List<Integer> group_coins) {
        super(room_coins, group_coins);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopesConfig> {

        private final TypeAdapter<List<Integer>> room_coinsAdapter;
        private final TypeAdapter<List<Integer>> group_coinsAdapter;
        /**
         * Empty unless a setter replaces it; a read whose JSON lacks "room_coins" returns this
         * exact list instance.
         */
        private List<Integer> defaultRoom_coins = Collections.emptyList();
        private List<Integer> defaultGroup_coins = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.room_coinsAdapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
            this.group_coinsAdapter = gson.getAdapter(new TypeToken<List<Integer>>() {});
        }

        /**
         * Returns this adapter so setters can be chained; the new default affects every later read
         * through the same adapter instance.
         */
        public GsonTypeAdapter setDefaultRoom_coins(List<Integer> defaultRoom_coins) {
            this.defaultRoom_coins = defaultRoom_coins;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_coins(List<Integer> defaultGroup_coins) {
            this.defaultGroup_coins = defaultGroup_coins;
            return this;
        }

        @Override
        public void write(JsonWriter out, RedEnvelopesConfig object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("room_coins");
            room_coinsAdapter.write(out, object.room_coins());
            out.name("group_coins");
            group_coinsAdapter.write(out, object.group_coins());
            out.endObject();
        }

        @Override
        public RedEnvelopesConfig read(JsonReader in) throws IOException {
            // A JSON null yields a null config rather than one with default lists; nextNull
            // consumes the token so the stream stays aligned for the caller.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<Integer> room_coins = this.defaultRoom_coins;
            List<Integer> group_coins = this.defaultGroup_coins;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Example: {"room_coins":[10,20],"vip":1} sets room_coins to [10,20], skips "vip"
                // and leaves group_coins at its default.
                switch (_name) {
                    case "room_coins": {
                        room_coins = room_coinsAdapter.read(in);
                        break;
                    }
                    case "group_coins": {
                        group_coins = group_coinsAdapter.read(in);
                        break;
                    }
                    // Unknown keys must have their value skipped, otherwise the next nextName call
                    // would land on a value token and throw.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_RedEnvelopesConfig(room_coins, group_coins);
        }
    }

}
