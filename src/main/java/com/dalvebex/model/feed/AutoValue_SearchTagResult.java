/*
 * Converts a tag search answer, an is_repeat flag plus a list of similar TagInfo entries, to and
 * from JSON with Gson. GsonTypeAdapter writes both keys in order. read seeds the two values from
 * its defaults, replaces each key present in the input, and skips the rest.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_SearchTagResult extends $AutoValue_SearchTagResult {
    AutoValue_SearchTagResult(boolean is_repeat, List<TagInfo> similar_tags) {
        super(is_repeat, similar_tags);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SearchTagResult> {
        private final TypeAdapter<Boolean> is_repeatAdapter;
        private final TypeAdapter<List<TagInfo>> similar_tagsAdapter;
        private boolean defaultIs_repeat = false;
        /**
         * An input without similar_tags gets this shared immutable empty list, so results must be
         * copied before elements are added.
         */
        private List<TagInfo> defaultSimilar_tags = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.is_repeatAdapter = gson.getAdapter(Boolean.class);
            // The TypeToken subclass keeps the generic element type, so each entry is decoded with
            // the TagInfo adapter.
            this.similar_tagsAdapter = gson.getAdapter(new TypeToken<List<TagInfo>>() {
            });
        }

        /**
         * Setters return this for chaining and change only what later read calls start from.
         */
        public GsonTypeAdapter setDefaultIs_repeat(boolean defaultIs_repeat) {
            this.defaultIs_repeat = defaultIs_repeat;
            return this;
        }

        public GsonTypeAdapter setDefaultSimilar_tags(List<TagInfo> defaultSimilar_tags) {
            this.defaultSimilar_tags = defaultSimilar_tags;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SearchTagResult object) throws IOException {
            // A null object becomes JSON null, and read maps that back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_repeat");
            is_repeatAdapter.write(jsonWriter, object.is_repeat());
            jsonWriter.name("similar_tags");
            similar_tagsAdapter.write(jsonWriter, object.similar_tags());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public SearchTagResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean is_repeat = defaultIs_repeat;
            List<TagInfo> similar_tags = defaultSimilar_tags;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "is_repeat": {
                        // The Boolean from the adapter is unboxed into the primitive, so is_repeat
                        // must be true or false in the input, not null.
                        is_repeat = is_repeatAdapter.read(jsonReader);
                        break;
                    }
                    case "similar_tags": {
                        similar_tags = similar_tagsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their full value so that parsing
                        // continues.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SearchTagResult(is_repeat, similar_tags);
        }
    }
}
