/*
 * Converts a page of Follower records to and from JSON with Gson. The page holds five int paging
 * fields and a data list. GsonTypeAdapter always writes all six keys in a fixed order. When
 * reading, it accepts keys in any order. Each field starts from a configurable default, so a key
 * missing from the input keeps its default. Keys it does not know are skipped. To change the
 * defaults, call the setters on the adapter before reading with it.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedFollowing extends $AutoValue_PagedFollowing {

    /**
     * Used by the adapter's read; every value passes unchanged to the superclass constructor.
     */
    AutoValue_PagedFollowing(
        final int total_number,
        final int total_page,
        final int before,
        final int current,
        final int next,
        final List<Follower> data) {
        super(total_number,
            total_page,
            before,
            current,
            next,
            data);
    }

    /**
     * Gson adapter for PagedFollowing. It holds one delegate adapter per field, along with the
     * defaults used for absent keys.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PagedFollowing> {
        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<Follower>> dataAdapter;
        /**
         * These defaults are used when a key is absent: 0 for each counter and an empty list for
         * data.
         */
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        private List<Follower> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            // All five counters use Gson's Integer adapter; the ints are boxed on write and
            // unboxed on read.
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // A TypeToken keeps the Follower element type, so Gson picks the element adapter for
            // the list.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<Follower>>() {});
        }

        /**
         * Each setter returns the adapter so calls can be chained. A new default applies only to
         * reads made after the call.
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
         * The same list instance is handed to every PagedFollowing read without a data key; it is
         * not copied.
         */
        public GsonTypeAdapter setDefaultData(List<Follower> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PagedFollowing object) throws IOException {
            // A null object is written as JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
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
        public PagedFollowing read(JsonReader jsonReader) throws IOException {
            // JSON null is consumed and turned into a null result, which mirrors write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default and is replaced only when its key appears. So for
            // {"total_page":4}, every other counter stays 0 and data stays empty.
            int total_number = defaultTotal_number;
            int total_page = defaultTotal_page;
            int before = defaultBefore;
            int current = defaultCurrent;
            int next = defaultNext;
            List<Follower> data = defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "total_number": {
                        total_number = total_numberAdapter.read(jsonReader);
                        // Skips the rest of the loop body and moves to the next key. If a key
                        // repeats, the last value wins.
                        continue;
                    }
                    case "total_page": {
                        total_page = total_pageAdapter.read(jsonReader);
                        continue;
                    }
                    case "before": {
                        before = beforeAdapter.read(jsonReader);
                        continue;
                    }
                    case "current": {
                        current = currentAdapter.read(jsonReader);
                        continue;
                    }
                    case "next": {
                        next = nextAdapter.read(jsonReader);
                        continue;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped, including nested objects and arrays, so the
                        // reader stays on the next name. For example, in {"before":1,"meta":[1,2]}
                        // only before is set.
                        jsonReader.skipValue();
                    }
                }
            }
            // Closes the object. This must happen after the loop has consumed every name.
            jsonReader.endObject();
            return new AutoValue_PagedFollowing(
                total_number,
                total_page,
                before,
                current,
                next,
                data);
        }
    }

}
