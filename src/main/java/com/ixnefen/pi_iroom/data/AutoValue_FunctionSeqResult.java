/*
 * Maps a single long, seq, to and from a JSON object with one key of that name, and defines the
 * concrete class that read creates. A Long adapter, fetched lazily from the given Gson and cached,
 * does the number conversion both ways. Read skips any other key and gives 0 when seq is missing
 * or null. Write always emits seq, because it is a primitive.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FunctionSeqResult extends $AutoValue_FunctionSeqResult {
    AutoValue_FunctionSeqResult(final long seq) {
        super(seq);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FunctionSeqResult> {
        private final Gson gson;
        /**
         * Set on first use and shared by both methods; volatile so the stored adapter is visible
         * to other threads.
         */
        private volatile TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final FunctionSeqResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("seq");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
            }
            longAdapter.write(jsonWriter, object.seq());
            jsonWriter.endObject();
        }

        @Override
        public FunctionSeqResult read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long seq = 0L;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash test is a quick pre-filter and equals confirms the match, so only
                    // the exact key seq is read and everything else is skipped whole.
                    if (nextName.hashCode() == 113759 && nextName.equals("seq")) {
                        index = 0;
                    }
                    if (index != 0) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                        }
                        // The Long is unboxed here. This is possible because the null token was
                        // consumed above, so the adapter cannot return null. A repeated seq key
                        // overwrites the earlier value, so the last one wins.
                        seq = longAdapter.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FunctionSeqResult(seq);
        }
    }
}
