/*
 * Converts the sequence-and-state value to and from a compact JSON object that stores seq under
 * the key a and state under b, and defines the class that read builds. Write always emits a as a
 * number, and emits b as a string or a null token. Read accepts the two keys in either order,
 * skips anything else, and falls back to 0 and null. Separate Long and String adapters are each
 * fetched lazily from the supplied Gson and cached in volatile fields that both directions share.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_FunctionState extends $AutoValue_FunctionState {
    /**
     * state may be null; seq is a primitive, so it always has a value.
     */
    AutoValue_FunctionState(final long seq, @Nullable final String state) {
        super(seq, state);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FunctionState> {
        private final Gson gson;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final FunctionState object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These short names must stay in step with the equals checks in read; renaming either
            // side makes the other silently drop the field.
            jsonWriter.name("a");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            longAdapter.write(jsonWriter, object.seq());
            jsonWriter.name("b");
            if (object.state() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.state());
            }
            jsonWriter.endObject();
        }

        @Override
        public FunctionState read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long seq = 0L;
            String state = null;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash switch only narrows the candidates and equals confirms each one, so
                    // a key whose hash matches but whose text differs keeps index -1.
                    switch (nextName.hashCode()) {
                        case 98: {
                            if (nextName.equals("b")) {
                                index = 1;
                                break;
                            }
                            break;
                        }
                        case 97: {
                            if (nextName.equals("a")) {
                                index = 0;
                                break;
                            }
                            break;
                        }
                    }
                    // index -1 falls to default, which skips the value. The case order has no
                    // effect, because each case ends in continue.
                    switch (index) {
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                        case 1: {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }
                            state = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case 0: {
                            TypeAdapter<Long> longAdapter = this.longAdapter;
                            if (longAdapter == null) {
                                this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                            }
                            // Unboxing is possible because the null token was consumed above. A
                            // repeated a key overwrites the earlier value, so the last one wins.
                            seq = longAdapter.read(jsonReader);
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"b":"on","a":7} yields seq 7 and state "on", while {"a":7} yields state
            // null.
            return new AutoValue_FunctionState(seq, state);
        }
    }
}
