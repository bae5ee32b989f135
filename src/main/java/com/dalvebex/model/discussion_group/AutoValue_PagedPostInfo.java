/*
 * Converts a page of discussion posts between JSON and AutoValue_PagedPostInfo through a nested
 * Gson TypeAdapter. The constructor fetches one delegate adapter per field from the Gson instance,
 * and the optional setters change the values used for keys the JSON lacks. write and read then
 * walk the six keys total_number, total_page, before, current, next and data. Reading starts every
 * local at its default, overwrites it for each key found in any order, skips unknown keys, and
 * builds the immutable value through the package-private constructor, which passes all six values
 * to the superclass.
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

final class AutoValue_PagedPostInfo extends $AutoValue_PagedPostInfo {

    /**
     * Package-private, so only code in this package, such as GsonTypeAdapter.read, can call it;
     * the arguments go to the superclass in the same order.
     */
    AutoValue_PagedPostInfo(
            final int total_number,
            final int total_page,
            final int before,
            final int current,
            final int next,
            final List<DiscussionInfo> data) {
        super(total_number, total_page, before, current, next, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PagedPostInfo> {
        /**
         * Each int field is read and written through Gson's boxed Integer adapter. Values read are
         * unboxed on assignment, so a JSON null under one of these keys throws
         * NullPointerException.
         */
        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<DiscussionInfo>> dataAdapter;
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        /**
         * Defaults apply only when a key is absent. The list from Collections.emptyList is
         * immutable, so a result built from it rejects add and remove.
         */
        private List<DiscussionInfo> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type DiscussionInfo at run time,
            // so Gson can choose a list adapter that builds DiscussionInfo elements.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<DiscussionInfo>>() {
            });
        }

        /**
         * Each setter returns this so defaults can be chained after construction; a change affects
         * every later read by this adapter instance.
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

        public GsonTypeAdapter setDefaultData(List<DiscussionInfo> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PagedPostInfo object) throws IOException {
            // A null value becomes a JSON null rather than an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // All six keys are written every time in this fixed order, while read accepts them in
            // any order.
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
        @SuppressWarnings("unchecked")
        public PagedPostInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object start, such as an array or a
            // number.
            jsonReader.beginObject();
            int total_number = defaultTotal_number;
            int total_page = defaultTotal_page;
            int before = defaultBefore;
            int current = defaultCurrent;
            int next = defaultNext;
            List<DiscussionInfo> data = defaultData;
            // Example: {"current":2,"next":3} sets current to 2 and next to 3, while total_number,
            // total_page and before stay at their defaults of 0 and data stays the empty list.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "total_page": {
                        total_page = total_pageAdapter.read(jsonReader);
                        break;
                    }
                    case "total_number": {
                        total_number = total_numberAdapter.read(jsonReader);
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
                    default: {
                        // An unknown key's value is consumed whole, nested objects included, so
                        // the loop stays aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PagedPostInfo(total_number, total_page, before, current, next, data);
        }
    }
}
