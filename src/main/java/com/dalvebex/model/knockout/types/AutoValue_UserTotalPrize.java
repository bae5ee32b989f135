/*
 * Holds a prize total and a rank, and converts them to and from a JSON object with the keys
 * total_prize and total_prize_user_rank. The superclass stores the two values, and this class only
 * passes them on. The nested adapter gets its Float and Integer delegates from the Gson instance
 * once, when it is built. It writes both keys in a fixed order and reads them in any order. Call
 * the default setters before read, since they only change what read falls back to.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserTotalPrize extends $AutoValue_UserTotalPrize {

    AutoValue_UserTotalPrize(final float total_prize, final int total_prize_user_rank) {
        super(total_prize, total_prize_user_rank);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserTotalPrize> {

        private final TypeAdapter<Float> total_prizeAdapter;
        private final TypeAdapter<Integer> total_prize_user_rankAdapter;

        /**
         * These are fallbacks for keys missing from the input. Both start at zero, so reading {}
         * gives total_prize 0.0 and total_prize_user_rank 0.
         */
        private float defaultTotal_prize = 0.0f;
        private int defaultTotal_prize_user_rank = 0;

        public GsonTypeAdapter(final Gson gson) {
            total_prizeAdapter = gson.getAdapter(Float.class);
            total_prize_user_rankAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so the setters can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultTotal_prize(1f).setDefaultTotal_prize_user_rank(5).
         */
        public GsonTypeAdapter setDefaultTotal_prize(float defaultTotal_prize) {
            this.defaultTotal_prize = defaultTotal_prize;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_prize_user_rank(int defaultTotal_prize_user_rank) {
            this.defaultTotal_prize_user_rank = defaultTotal_prize_user_rank;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserTotalPrize object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("total_prize");
            total_prizeAdapter.write(jsonWriter, object.total_prize());
            jsonWriter.name("total_prize_user_rank");
            total_prize_user_rankAdapter.write(jsonWriter, object.total_prize_user_rank());
            jsonWriter.endObject();
        }

        @Override
        public UserTotalPrize read(final JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and gives null, not an object built from the defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float total_prize = defaultTotal_prize;
            int total_prize_user_rank = defaultTotal_prize_user_rank;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "total_prize": {
                        // A JSON null value under this key reaches the primitive float as a null
                        // Float, and unboxing it throws NullPointerException.
                        total_prize = total_prizeAdapter.read(jsonReader);
                        break;
                    }
                    case "total_prize_user_rank": {
                        total_prize_user_rank = total_prize_user_rankAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognised key has its whole value skipped, even a nested object or
                        // array, so extra fields leave the two known values untouched.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UserTotalPrize(total_prize, total_prize_user_rank);
        }
    }

}
