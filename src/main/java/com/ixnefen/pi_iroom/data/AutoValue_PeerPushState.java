/*
 * Maps a PeerPushState to a JSON object with two booleans under the short keys "a" (pubAudio) and
 * "b" (pubVideo), and back again. GsonTypeAdapter.write always emits both keys. read accepts them
 * in any order, skips unknown keys and JSON nulls, and passes the two flags to the constructor,
 * which forwards them to the superclass. The Boolean adapter is looked up from the Gson instance
 * on first use and then cached in a field.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_PeerPushState extends $AutoValue_PeerPushState {

    /**
     * Both parameters are boolean, so swapping them at a call site still compiles and silently
     * swaps audio with video.
     */
    AutoValue_PeerPushState(
            boolean pubAudio,
            boolean pubVideo) {
        super(pubAudio, pubVideo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PeerPushState> {
        private final com.google.gson.Gson gson;
        /**
         * Volatile so that an adapter stored by one thread is visible to other threads; it stays
         * null until write or read first needs it.
         */
        private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(com.google.gson.stream.JsonWriter jsonWriter, PeerPushState object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("a");
            // The volatile field is read once into a local, so the null check and the later use
            // refer to the same adapter.
            com.google.gson.TypeAdapter<Boolean> tmpBooleanAdapter = booleanAdapter;
            if (tmpBooleanAdapter == null) {
                tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            tmpBooleanAdapter.write(jsonWriter, object.pubAudio());
            jsonWriter.name("b");
            tmpBooleanAdapter = booleanAdapter;
            if (tmpBooleanAdapter == null) {
                tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            tmpBooleanAdapter.write(jsonWriter, object.pubVideo());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public PeerPushState read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean pubAudio = false;
            boolean pubVideo = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"a": true, "x": 5, "b": null} gives pubAudio true and pubVideo false;
                // the null is consumed here and "x" is skipped by the default branch.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "a": {
                        com.google.gson.TypeAdapter<Boolean> tmpBooleanAdapter = booleanAdapter;
                        if (tmpBooleanAdapter == null) {
                            tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        pubAudio = tmpBooleanAdapter.read(jsonReader);
                        break;
                    }
                    case "b": {
                        com.google.gson.TypeAdapter<Boolean> tmpBooleanAdapter = booleanAdapter;
                        if (tmpBooleanAdapter == null) {
                            tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        pubVideo = tmpBooleanAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PeerPushState(pubAudio, pubVideo);
        }
    }
}
