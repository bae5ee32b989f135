/*
 * Holds three values (an envelope id, a description and a status) and converts them to and from a
 * JSON object through the nested Gson adapter. The adapter's constructor fetches one delegate
 * adapter per field from the supplied Gson instance. write emits the fields in a fixed order. read
 * fills locals from the adapter's defaults, overwrites whichever keys appear and passes the result
 * to the constructor. The setDefault methods change the values used for keys absent from the
 * input, so they affect only reads that run after them.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor adds no checks of its own and hands all three values to
 * $AutoValue_RedEnvelopeIMInfo in parameter order.
 */
final class AutoValue_RedEnvelopeIMInfo extends $AutoValue_RedEnvelopeIMInfo {
    AutoValue_RedEnvelopeIMInfo(
            final long red_envelope_id,
            final String description,
            final int status
    ) {
        super(
                red_envelope_id,
                description,
                status
        );
    }

    /**
     * Maps RedEnvelopeIMInfo to a JSON object with the keys red_envelope_id, description and
     * status. The keys are literal strings here, so renaming an accessor does not change the JSON.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopeIMInfo> {
        private final TypeAdapter<Long> red_envelope_idAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        /**
         * These are the values used when a key is missing from the input. They start at 0, null
         * and 0 and change only through the setters below.
         */
        private long defaultRed_envelope_id = 0L;
        private String defaultDescription = null;
        private int defaultStatus = 0;

        /**
         * Delegates are looked up once here, so any adapters registered on gson for Long, String
         * or Integer also apply to these fields.
         */
        public GsonTypeAdapter(Gson gson) {
            this.red_envelope_idAdapter = gson.getAdapter(Long.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this so defaults can be chained. A new default affects only later read calls.
         */
        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultRed_envelope_id(long defaultRed_envelope_id) {
            this.defaultRed_envelope_id = defaultRed_envelope_id;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopeIMInfo object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All three keys are written every time, in this order. A null description is still
            // handed to the String delegate.
            jsonWriter.beginObject();
            jsonWriter.name("red_envelope_id");
            red_envelope_idAdapter.write(jsonWriter, object.red_envelope_id());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopeIMInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and returned as a null object, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a missing key keeps its default. For example,
            // {"status":3} yields id 0, description null and status 3.
            long red_envelope_id0 = defaultRed_envelope_id;
            String description1 = defaultDescription;
            int status2 = defaultStatus;
            // Keys may arrive in any order. A repeated key is read again, and its last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int index = -1;
                // The hash only picks a candidate key, and equals confirms it. A different name
                // that shares a hash therefore stays at index -1 and is skipped.
                switch (_name.hashCode()) {
                    case -1724546052: {
                        if (_name.equals("description")) { index = 1; }
                        break;
                    }
                    case -892481550: {
                        if (_name.equals("status")) { index = 2; }
                        break;
                    }
                    case 1147163964: {
                        if (_name.equals("red_envelope_id")) { index = 0; }
                        break;
                    }
                }
                switch (index) {
                    case 0: {
                        // The boxed result is unboxed into a long, so a JSON null for this key
                        // throws a NullPointerException instead of keeping the default. The same
                        // holds for status below.
                        red_envelope_id0 = red_envelope_idAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        description1 = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        status2 = statusAdapter.read(jsonReader);
                        break;
                    }
                    // For unknown keys the whole value is skipped, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so an enclosing reader continues after this object.
            jsonReader.endObject();
            return new AutoValue_RedEnvelopeIMInfo(
                    red_envelope_id0,
                    description1,
                    status2
            );
        }
    }
}
