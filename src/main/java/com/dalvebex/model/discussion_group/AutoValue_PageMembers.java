/*
 * Maps PageMembers values to JSON objects and back, using the keys total_number, total_page,
 * before, current, next and data, where data is a list of DiscussionGroupMemberInfo. The nested
 * Gson TypeAdapter receives the Gson instance in its constructor and fetches an Integer adapter
 * for each number and a list adapter for data. write serialises the accessors in a fixed key
 * order. read fills locals seeded from the adapter's default fields and passes them to the
 * AutoValue_PageMembers constructor. Defaults are set through chained setters on the adapter and
 * only affect reads that happen after them.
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

final class AutoValue_PageMembers extends $AutoValue_PageMembers {

    /**
     * Each value goes unchanged to the superclass constructor; read creates its results here.
     */
    AutoValue_PageMembers(int total_number, int total_page, int before, int current, int next, List<DiscussionGroupMemberInfo> data) {
        super(total_number, total_page, before, current, next, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PageMembers> {

        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        /**
         * Unlike the number adapters, this one depends on the element type, which the TypeToken
         * below carries.
         */
        private final TypeAdapter<List<DiscussionGroupMemberInfo>> dataAdapter;
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        /**
         * Immutable empty list, used for data when the input lacks that key.
         */
        private List<DiscussionGroupMemberInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // A TypeToken subclass is needed because a generic List type cannot be written as a
            // class literal; with it Gson knows each element is a DiscussionGroupMemberInfo.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<DiscussionGroupMemberInfo>>() {
            });
        }

        /**
         * Setters change the adapter in place and return it, so several can be chained; they have
         * no effect on write.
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
         * The list is stored by reference, not copied, and null is accepted, in which case a read
         * without a data key yields null data.
         */
        public GsonTypeAdapter setDefaultData(List<DiscussionGroupMemberInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PageMembers object) throws IOException {
            // Null input produces a JSON null token and nothing else.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes one object containing all six keys in this order, whether or not each value
            // differs from its default.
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
        public PageMembers read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and turned into a null result.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeding from defaults means a missing key is not an error: {"next":3} yields next 3,
            // the other four numbers 0 and an empty data list.
            int total_number = this.defaultTotal_number;
            int total_page = this.defaultTotal_page;
            int before = this.defaultBefore;
            int current = this.defaultCurrent;
            int next = this.defaultNext;
            List<DiscussionGroupMemberInfo> data = this.defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Names are compared exactly, so "Total_Number" would be skipped; when a key
                // appears twice, the later value wins. A JSON null under a number key unboxes into
                // int and throws NullPointerException.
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
                    // Keys this adapter does not know are consumed with their full value, so
                    // parsing continues with the next key.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Closes the object that beginObject opened, leaving the reader just past it.
            jsonReader.endObject();
            return new AutoValue_PageMembers(total_number, total_page, before, current, next, data);
        }
    }
}
