/*
 * Gson adapter layer for GuessWordInfo. The constructor just forwards to
 * $$AutoValue_GuessWordInfo. The nested GsonTypeAdapter writes the three properties as a JSON
 * object and reads them back, starting each read from configurable defaults. The SenderInfo and
 * Integer adapters are looked up once from the Gson instance handed to its constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages.guess_word;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_GuessWordInfo extends $$AutoValue_GuessWordInfo {

    $AutoValue_GuessWordInfo(SenderInfo user, int order, int score) {
        super(user, order, score);
    }

    /**
     * Holds mutable default values, so setters called once affect every later read through this
     * adapter instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GuessWordInfo> {

        private final TypeAdapter<SenderInfo> userAdapter;
        private final TypeAdapter<Integer> orderAdapter;
        private final TypeAdapter<Integer> scoreAdapter;

        /**
         * A missing "user" key leaves this default in place. Left at null, building the object
         * then fails in the $$AutoValue_GuessWordInfo null check.
         */
        private SenderInfo defaultUser = null;
        private int defaultOrder = 0;
        private int defaultScore = 0;

        public GsonTypeAdapter(Gson gson) {
            this.userAdapter = gson.getAdapter(SenderInfo.class);
            this.orderAdapter = gson.getAdapter(Integer.class);
            this.scoreAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so calls chain, as in new
         * GsonTypeAdapter(gson).setDefaultOrder(1).setDefaultScore(0).
         */
        public GsonTypeAdapter setDefaultUser(SenderInfo defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
            this.defaultOrder = defaultOrder;
            return this;
        }

        public GsonTypeAdapter setDefaultScore(int defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GuessWordInfo object) throws IOException {
            // A null object becomes JSON null instead of an empty object, which matches read
            // returning null for JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in the order user, order, score, while read accepts them in
            // any order.
            jsonWriter.beginObject();
            jsonWriter.name("user");
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.name("order");
            orderAdapter.write(jsonWriter, object.order());
            jsonWriter.name("score");
            scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.endObject();
        }

        @Override
        public GuessWordInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key absent from the JSON keeps that value.
            // For example, {"score":5} reads as order 0 and score 5, with the default user.
            SenderInfo user = defaultUser;
            int order = defaultOrder;
            int score = defaultScore;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    case "order": {
                        // The Integer result is unboxed into an int, so an explicit "order": null
                        // throws NullPointerException.
                        order = orderAdapter.read(jsonReader);
                        break;
                    }
                    case "score": {
                        score = scoreAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with any nested value. A repeated key
                    // simply overwrites the earlier value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The object is built only after endObject, so a truncated object throws from the
            // reader before any value is created.
            return new AutoValue_GuessWordInfo(user, order, score);
        }
    }

}
