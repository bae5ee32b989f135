/*
 * Maps the one-field extra-features value to and from a JSON object with a single integer key,
 * cocos_play, and defines the concrete class that read creates. Write always emits that key, since
 * the value is a primitive int. Read ignores every other key and yields 0 when the key is missing
 * or null. Both directions use an Integer adapter fetched lazily from the supplied Gson and
 * cached.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ExtraFeatures extends $AutoValue_ExtraFeatures {
    AutoValue_ExtraFeatures(final int cocos_play) {
        super(cocos_play);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ExtraFeatures> {
        /**
         * Filled on first use by write or read; volatile so a stored adapter is visible to other
         * threads.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private final Gson gson;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ExtraFeatures object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cocos_play");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.cocos_play());
            jsonWriter.endObject();
        }

        @Override
        public ExtraFeatures read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int cocosPlay = 0;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index = -1;
                    // The hash comparison is only a quick pre-filter and equals decides the match,
                    // so a different key that shares the hash still keeps index -1.
                    if (nextName.hashCode() == -1482195112 && nextName.equals("cocos_play")) {
                        index = 0;
                    }
                    // Any key other than cocos_play has its whole value skipped, keeping the
                    // reader positioned on the next name.
                    if (index != 0) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                        }
                        // A repeated cocos_play key overwrites the earlier value, so the last one
                        // wins. The null check above ensures the adapter never hands back null to
                        // unbox.
                        cocosPlay = intAdapter.read(jsonReader).intValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ExtraFeatures(cocosPlay);
        }
    }
}
