/*
 * Reads and writes PageRewardMembers as a JSON object with the integer keys total_number,
 * total_page, before, current and next, and a data key holding a list of
 * DiscussionRewardMemberInfo. Its nested Gson TypeAdapter resolves one delegate adapter per key at
 * construction time. write produces every key in a fixed order. read walks the object's keys,
 * overwriting locals that start at the adapter's default fields, and then calls the
 * AutoValue_PageRewardMembers constructor. The default fields are shared by all reads on one
 * adapter instance, so the chained setters that change them should run before reading begins.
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

final class AutoValue_PageRewardMembers extends $AutoValue_PageRewardMembers {

    /**
     * Forwards all six values unchanged to the superclass constructor; read builds each result
     * through this constructor.
     */
    AutoValue_PageRewardMembers(int total_number, int total_page, int before, int current, int next, List<DiscussionRewardMemberInfo> data) {
        super(total_number, total_page, before, current, next, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PageRewardMembers> {

        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        /**
         * Needs the full generic type, which the TypeToken in the constructor provides, so list
         * elements are parsed as DiscussionRewardMemberInfo.
         */
        private final TypeAdapter<List<DiscussionRewardMemberInfo>> dataAdapter;
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        /**
         * Starts as an immutable empty list and is used only when the input object has no data
         * key.
         */
        private List<DiscussionRewardMemberInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The empty anonymous subclass captures List<DiscussionRewardMemberInfo> at runtime
            // despite erasure, so Gson can look up the element adapter.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<DiscussionRewardMemberInfo>>() {
            });
        }

        /**
         * Every setter writes one default field and returns this adapter; the values matter only
         * to read, never to write.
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
         * No copy is made, and null is allowed; with null here, a read that finds no data key
         * passes null to the constructor.
         */
        public GsonTypeAdapter setDefaultData(List<DiscussionRewardMemberInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PageRewardMembers object) throws IOException {
            // A null value becomes a JSON null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Emits an object with all six keys, in this order, on every call.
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
        public PageRewardMembers read(JsonReader jsonReader) throws IOException {
            // Consumes a JSON null and yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A key absent from the input leaves its default; e.g. {"before":1,"current":2} sets
            // before 1 and current 2, leaves total_number, total_page and next at 0, and leaves
            // data as the empty list.
            int total_number = this.defaultTotal_number;
            int total_page = this.defaultTotal_page;
            int before = this.defaultBefore;
            int current = this.defaultCurrent;
            int next = this.defaultNext;
            List<DiscussionRewardMemberInfo> data = this.defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Key comparison is exact and case-sensitive, and a key seen twice keeps its last
                // value. A JSON null under any number key makes the Integer adapter return null,
                // which throws NullPointerException when unboxed into the int local.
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
                    // Any other key is consumed with its complete value, nested content included,
                    // so unexpected fields are ignored.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Reads the closing brace, which leaves the reader positioned after this object for
            // whatever follows.
            jsonReader.endObject();
            return new AutoValue_PageRewardMembers(total_number, total_page, before, current, next, data);
        }
    }
}
