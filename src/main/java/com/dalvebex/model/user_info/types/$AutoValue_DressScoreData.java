/*
 * Converts DressScoreData values to and from JSON objects that hold two long fields, dress_score
 * and total_dress_score, through a nested Gson TypeAdapter. The adapter gets a Long adapter from
 * the Gson instance once, at construction. Every write emits both fields. A read starts each field
 * at a configurable default and overwrites it with whatever the JSON supplies. Default setters
 * must run before read to take effect, because read copies the defaults into locals when it
 * starts; write never uses them.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DressScoreData extends $$AutoValue_DressScoreData {

    $AutoValue_DressScoreData(long dress_score, long total_dress_score) {
        super(dress_score, total_dress_score);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DressScoreData> {

        private final TypeAdapter<Long> dress_scoreAdapter;
        private final TypeAdapter<Long> total_dress_scoreAdapter;
        /**
         * Read uses this value only when the JSON object has no dress_score key; it stays 0 unless
         * setDefaultDress_score changes it.
         */
        private long defaultDress_score = 0L;
        private long defaultTotal_dress_score = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.dress_scoreAdapter = gson.getAdapter(Long.class);
            this.total_dress_scoreAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Returns this so setters can be chained, and the new default applies to every later read
         * on this adapter instance.
         */
        public GsonTypeAdapter setDefaultDress_score(long defaultDress_score) {
            this.defaultDress_score = defaultDress_score;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_dress_score(long defaultTotal_dress_score) {
            this.defaultTotal_dress_score = defaultTotal_dress_score;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, DressScoreData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("dress_score");
            dress_scoreAdapter.write(jsonWriter, object.dress_score());
            jsonWriter.name("total_dress_score");
            total_dress_scoreAdapter.write(jsonWriter, object.total_dress_score());
            jsonWriter.endObject();
        }

        @Override
        public DressScoreData read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and gives a null result instead of an object, which mirrors
            // the null branch in write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long dress_score = defaultDress_score;
            long total_dress_score = defaultTotal_dress_score;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Each case confirms the name with equals before reading. If the hash matches but
                // the text differs, control falls through to the next check and ends in skipValue,
                // so unknown keys are consumed rather than left on the stream.
                switch (_name.hashCode()) {
                    case -2026019190:
                        if (_name.equals("dress_score")) {
                            dress_score = dress_scoreAdapter.read(jsonReader);
                            break;
                        }
                    case -1457661425:
                        if (_name.equals("total_dress_score")) {
                            total_dress_score = total_dress_scoreAdapter.read(jsonReader);
                            break;
                        }
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_DressScoreData(dress_score, total_dress_score);
        }
    }
}
