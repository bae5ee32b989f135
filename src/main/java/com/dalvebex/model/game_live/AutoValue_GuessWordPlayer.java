/*
 * Concrete holder for an int position and a long uid, with a Gson TypeAdapter that maps it to and
 * from a JSON object with keys "order" and "uid". read starts both values from defaults held by
 * the adapter, which are 0 unless set, replaces them with any matching keys and skips the rest.
 * write always emits both keys.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GuessWordPlayer extends $AutoValue_GuessWordPlayer {

    AutoValue_GuessWordPlayer(
            final int order,
            final long uid) {
        super(order, uid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GuessWordPlayer> {

        private final TypeAdapter<Integer> orderAdapter;
        /**
         * The uid goes through Gson's Long adapter, so values beyond the int range are kept
         * exactly.
         */
        private final TypeAdapter<Long> uidAdapter;
        /**
         * Used when a key is absent; both start at 0.
         */
        private int defaultOrder = 0;
        private long defaultUid = 0;

        public GsonTypeAdapter(Gson gson) {
            orderAdapter = gson.getAdapter(Integer.class);
            uidAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Chaining setters; only later read calls see the new defaults.
         */
        public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GuessWordPlayer object) throws IOException {
            // A null player becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("order");
            orderAdapter.write(jsonWriter, object.order());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.endObject();
        }

        @Override
        public GuessWordPlayer read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the token so the reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With the defaults at 0, {"uid":7} gives order 0 and uid 7. An explicit JSON null for
            // either key yields a null wrapper, and unboxing it into these primitives throws a
            // NullPointerException.
            int order = defaultOrder;
            long uid = defaultUid;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "order": {
                        order = orderAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, keeping the reader on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GuessWordPlayer(
                    order,
                    uid);
        }
    }
}
