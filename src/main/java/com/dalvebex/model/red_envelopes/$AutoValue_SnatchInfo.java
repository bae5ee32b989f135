/*
 * Adds a Gson TypeAdapter for SnatchInfo, a four-field value holding a recipient uid, a points
 * count, a best flag and a user. The constructor forwards the four values to the parent unchanged.
 * The adapter reads and writes them as a flat JSON object keyed to_uid, points, is_best and user.
 * It takes configured defaults for missing keys and skips unknown ones.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

abstract class $AutoValue_SnatchInfo extends $$AutoValue_SnatchInfo {

    $AutoValue_SnatchInfo(
            long to_uid,
            int points,
            boolean is_best,
            BasicUser user) {
        super(to_uid, points, is_best, user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SnatchInfo> {
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<Integer> pointsAdapter;
        /**
         * Here is_best is a JSON boolean read through the Boolean adapter, unlike the int is_best
         * used by the snatch result JSON.
         */
        private final TypeAdapter<Boolean> is_bestAdapter;
        private final TypeAdapter<BasicUser> userAdapter;
        /**
         * Defaults for keys missing from the JSON. They are mutable, so a setter changes every
         * read that starts after the call on this adapter.
         */
        private long defaultTo_uid = 0L;
        private int defaultPoints = 0;
        private boolean defaultIs_best = false;
        private BasicUser defaultUser = null;

        public GsonTypeAdapter(Gson gson) {
            this.to_uidAdapter = gson.getAdapter(Long.class);
            this.pointsAdapter = gson.getAdapter(Integer.class);
            this.is_bestAdapter = gson.getAdapter(Boolean.class);
            this.userAdapter = gson.getAdapter(BasicUser.class);
        }

        public GsonTypeAdapter setDefaultTo_uid(long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
            this.defaultPoints = defaultPoints;
            return this;
        }

        /**
         * Returns this so several defaults can be set in one chained expression.
         */
        public GsonTypeAdapter setDefaultIs_best(boolean defaultIs_best) {
            this.defaultIs_best = defaultIs_best;
            return this;
        }

        public GsonTypeAdapter setDefaultUser(BasicUser defaultUser) {
            this.defaultUser = defaultUser;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SnatchInfo object) throws IOException {
            // A null SnatchInfo is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("to_uid");
            to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("points");
            pointsAdapter.write(jsonWriter, object.points());
            jsonWriter.name("is_best");
            is_bestAdapter.write(jsonWriter, object.is_best());
            jsonWriter.name("user");
            // user may be null and is passed to its delegate as is.
            userAdapter.write(jsonWriter, object.user());
            jsonWriter.endObject();
        }

        @Override
        public SnatchInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returned as null instead of a SnatchInfo with default
            // fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"to_uid": 42, "is_best": true} gives to_uid 42 and is_best true, with
            // points 0 and user null while the defaults are untouched.
            long to_uid = defaultTo_uid;
            int points = defaultPoints;
            boolean is_best = defaultIs_best;
            BasicUser user = defaultUser;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "to_uid": {
                        to_uid = to_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "points": {
                        // Gson's standard Integer adapter returns null for a JSON null, and
                        // unboxing that into the int local throws NullPointerException; the same
                        // holds for to_uid and is_best.
                        points = pointsAdapter.read(jsonReader);
                        break;
                    }
                    case "is_best": {
                        is_best = is_bestAdapter.read(jsonReader);
                        break;
                    }
                    case "user": {
                        user = userAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value; a repeated known key
                        // keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The value is built only once the closing brace has been read.
            return new AutoValue_SnatchInfo(to_uid, points, is_best, user);
        }
    }
}
