/*
 * Converts a vote response, a count plus a list of voter strings, between JSON and
 * AutoValue_VoteResult through a nested Gson TypeAdapter. The constructor fetches an Integer
 * adapter and a List<String> adapter from Gson, and the setters change the defaults used for
 * absent keys. write and read then handle same_voter_count and same_voter. Nothing ties the count
 * to the list size; both are taken from the JSON as they are.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_VoteResult extends $AutoValue_VoteResult {

    AutoValue_VoteResult(final int same_voter_count, final List<String> same_voter) {
        super(same_voter_count, same_voter);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VoteResult> {
        private final TypeAdapter<Integer> same_voter_countAdapter;
        private final TypeAdapter<List<String>> same_voterAdapter;
        private int defaultSame_voter_count = 0;
        /**
         * The default list is the immutable Collections.emptyList, so a result built while
         * same_voter is absent cannot be added to.
         */
        private List<String> defaultSame_voter = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.same_voter_countAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps String as the element type for Gson to
            // resolve at run time.
            this.same_voterAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        public GsonTypeAdapter setDefaultSame_voter_count(int defaultSame_voter_count) {
            this.defaultSame_voter_count = defaultSame_voter_count;
            return this;
        }

        public GsonTypeAdapter setDefaultSame_voter(List<String> defaultSame_voter) {
            this.defaultSame_voter = defaultSame_voter;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VoteResult object) throws IOException {
            // A null value writes a JSON null; otherwise both keys are written, in this order.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("same_voter_count");
            same_voter_countAdapter.write(jsonWriter, object.same_voter_count());
            jsonWriter.name("same_voter");
            same_voterAdapter.write(jsonWriter, object.same_voter());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public VoteResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int same_voter_count = defaultSame_voter_count;
            List<String> same_voter = defaultSame_voter;
            // Example: {"same_voter_count":3,"same_voter":["a"]} yields a count of 3 with a
            // one-entry list, showing the two values are kept apart.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "same_voter_count": {
                        // The boxed result is unboxed into the int local, so a JSON null here
                        // throws NullPointerException.
                        same_voter_count = same_voter_countAdapter.read(jsonReader);
                        break;
                    }
                    case "same_voter": {
                        same_voter = same_voterAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key's value is skipped, so extra fields in the JSON do not
                        // stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_VoteResult(same_voter_count, same_voter);
        }
    }
}
