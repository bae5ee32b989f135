/*
 * Adds a Gson TypeAdapter for RoomPointRankData on top of a parent class that takes user, point
 * and gift_amount. Writing emits a JSON object with those three keys, using per-field adapters
 * taken from the Gson instance. Reading starts each field from a configurable default and
 * overwrites the fields whose keys appear. It skips unknown keys and builds an
 * AutoValue_RoomPointRankData from the result. The chaining setters must run before read, because
 * read copies the defaults into locals only when it starts.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RoomPointRankData extends $$AutoValue_RoomPointRankData {
    $AutoValue_RoomPointRankData(
            final BasicUser user,
            final int point,
            final int gift_amount) {
        super(user, point, gift_amount);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RoomPointRankData> {
        private final TypeAdapter<BasicUser> userAdapter;
        private final TypeAdapter<Integer> pointAdapter;
        private final TypeAdapter<Integer> gift_amountAdapter;
        /**
         * These defaults fill any field whose key is missing from the incoming object. With none
         * set, a missing user stays null and a missing number becomes 0.
         */
        private BasicUser defaultUser = null;
        private int defaultPoint = 0;
        private int defaultGift_amount = 0;

        public GsonTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(BasicUser.class);
            this.pointAdapter = gson.getAdapter(Integer.class);
            this.gift_amountAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultPoint(int defaultPoint) {
            this.defaultPoint = defaultPoint;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_amount(int defaultGift_amount) {
            this.defaultGift_amount = defaultGift_amount;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RoomPointRankData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("point");
            pointAdapter.write(jsonWriter, object.point());
            jsonWriter.name("gift_amount");
            gift_amountAdapter.write(jsonWriter, object.gift_amount());
            jsonWriter.endObject();
        }

        @Override
        public RoomPointRankData read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and turned into a null result, not into an object with
            // default fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            BasicUser user = defaultUser;
            int point = defaultPoint;
            int gift_amount = defaultGift_amount;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // 65535 matches no case below. Any key that isn't recognised keeps this value and
                // falls to the default branch, where skipValue discards its value so the reader
                // stays in step.
                char c = 65535;
                int hashCode = name.hashCode();
                // The hash comparisons only narrow the candidates. The equals check confirms the
                // exact key, so a different name that shares a hash is still skipped.
                if (hashCode != -1936052665) {
                    if (hashCode != 3599307) {
                        if (hashCode == 106845584 && name.equals("point")) {
                            c = 1;
                        }
                    } else if (name.equals("user")) {
                        c = 0;
                    }
                } else if (name.equals("gift_amount")) {
                    c = 2;
                }
                switch (c) {
                    case 0:
                        user = userAdapter.read(jsonReader);
                        break;
                    case 1:
                        point = pointAdapter.read(jsonReader).intValue();
                        break;
                    case 2:
                        gift_amount = gift_amountAdapter.read(jsonReader).intValue();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_RoomPointRankData(user, point, gift_amount);
        }
    }
}
