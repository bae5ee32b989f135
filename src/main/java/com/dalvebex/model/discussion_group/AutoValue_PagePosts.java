/*
 * Serialises PagePosts to a JSON object and parses it back, covering five integer keys
 * (total_number, total_page, before, current, next) and a data key holding a list of
 * DiscussionInfo. The nested GsonTypeAdapter gets its per-key delegate adapters from the Gson
 * passed to its constructor. write always emits all six keys in one fixed order. read begins from
 * defaults stored in the adapter, replaces those it finds in the input, ignores other keys, and
 * constructs an AutoValue_PagePosts. Because the defaults are fields changed by chained setters,
 * the setters must be called before any read that should see them.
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

final class AutoValue_PagePosts extends $AutoValue_PagePosts {

    /**
     * The only constructor shown; it forwards all six values unchanged to the superclass
     * constructor and is what read uses to build its result.
     */
    AutoValue_PagePosts(int total_number, int total_page, int before, int current, int next, List<DiscussionInfo> data) {
        super(total_number, total_page, before, current, next, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PagePosts> {

        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        /**
         * Resolved through a TypeToken so that Gson handles each element as a DiscussionInfo.
         */
        private final TypeAdapter<List<DiscussionInfo>> dataAdapter;
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        /**
         * Fallback for a missing data key; the list returned by Collections.emptyList() cannot be
         * modified.
         */
        private List<DiscussionInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            this.dataAdapter = gson.getAdapter(new TypeToken<List<DiscussionInfo>>() {
            });
        }

        /**
         * Changing a default mutates this adapter for all later reads and returns it, allowing
         * calls like setDefaultTotal_page(1).setDefaultCurrent(1).
         */
        public GsonTypeAdapter setDefaultTotal_number(int defaultTotal_number) {
            this.defaultTotal_number = defaultTotal_number;
            return this;
        }

        public GsonTypeAdapter setDefaultTotal_page(int defaultTotal_page) {
            this.defaultTotal_page = defaultTotal_page;
            return this;
        }

        public GsonTypeAdapter setDefaultBefore(int defaultBefore) {
            this.defaultBefore = defaultBefore;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrent(int defaultCurrent) {
            this.defaultCurrent = defaultCurrent;
            return this;
        }

        public GsonTypeAdapter setDefaultNext(int defaultNext) {
            this.defaultNext = defaultNext;
            return this;
        }

        /**
         * Keeps the caller's list reference as is; a null argument leads read to supply null data
         * when the key is missing.
         */
        public GsonTypeAdapter setDefaultData(List<DiscussionInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PagePosts object) throws IOException {
            // Writes JSON null for a null value instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Key order here is fixed and independent of the order read accepts, and no key is
            // left out.
            jsonWriter.beginObject();
            jsonWriter.name("total_number");
            total_numberAdapter.write(jsonWriter, object.total_number());
            jsonWriter.name("total_page");
            total_pageAdapter.write(jsonWriter, object.total_page());
            jsonWriter.name("before");
            beforeAdapter.write(jsonWriter, object.before());
            jsonWriter.name("current");
            currentAdapter.write(jsonWriter, object.current());
            jsonWriter.name("next");
            nextAdapter.write(jsonWriter, object.next());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        public PagePosts read(JsonReader jsonReader) throws IOException {
            // Returns null for a JSON null after consuming it, so the enclosing parse can
            // continue.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every key defaults independently; e.g. {"data":[],"total_page":5} gives total_page
            // 5, an empty data list and 0 for total_number, before, current and next.
            int total_number = this.defaultTotal_number;
            int total_page = this.defaultTotal_page;
            int before = this.defaultBefore;
            int current = this.defaultCurrent;
            int next = this.defaultNext;
            List<DiscussionInfo> data = this.defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Exact, case-sensitive matching; a duplicate key replaces the value read earlier.
                // A JSON null for a number key makes the Integer adapter return null, and the
                // assignment to the int local then throws NullPointerException.
                switch (_name) {
                    case "total_number": {
                        total_number = total_numberAdapter.read(jsonReader);
                        break;
                    }
                    case "total_page": {
                        total_page = total_pageAdapter.read(jsonReader);
                        break;
                    }
                    case "before": {
                        before = beforeAdapter.read(jsonReader);
                        break;
                    }
                    case "current": {
                        current = currentAdapter.read(jsonReader);
                        break;
                    }
                    case "next": {
                        next = nextAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue discards an unrecognised key's value even if it is a nested
                    // structure, keeping the reader aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace of the object, so the reader ends just after it.
            jsonReader.endObject();
            return new AutoValue_PagePosts(total_number, total_page, before, current, next, data);
        }
    }
}
