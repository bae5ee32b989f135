/*
 * Converts CharmInfo, which carries a single long score, to and from a JSON object with a single
 * "score" key. The enclosing abstract class only forwards the score to its superclass. The nested
 * Gson TypeAdapter delegates the number itself to Gson's Long adapter. If the input has no score
 * key, read falls back to a default that setDefaultScore can change.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CharmInfo extends $$AutoValue_CharmInfo {

    $AutoValue_CharmInfo(long score) {
        super(score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CharmInfo> {
        private final TypeAdapter<Long> scoreAdapter;
        /**
         * The value read uses when the input has no score key. It starts at 0 until
         * setDefaultScore changes it.
         */
        private long defaultScore = 0;

        public GsonTypeAdapter(Gson gson) {
            this.scoreAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultScore(long defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CharmInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("score");
            // score() is boxed to a Long so that it can be passed to the delegate adapter.
            this.scoreAdapter.write(jsonWriter, object.score());
            jsonWriter.endObject();
        }

        @Override
        public CharmInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the default means {} reads as a CharmInfo whose score equals the
            // default, 0 unless the setter changed it.
            long default_score = this.defaultScore;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The hash narrows the choice and equals confirms the key. Any other name,
                // including one that shares the hash, breaks out to skipValue.
                switch (_name.hashCode()) {
                    case 109264530:
                        if (_name.equals("score")) {
                            // The Long result is unboxed, so the value must be numeric. A JSON
                            // null here throws NullPointerException instead of keeping the
                            // default.
                            default_score = scoreAdapter.read(jsonReader);
                            continue;
                        }
                        break;
                }
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_CharmInfo(default_score);
        }
    }
}
