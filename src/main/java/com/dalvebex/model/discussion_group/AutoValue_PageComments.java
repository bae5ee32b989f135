/*
 * Converts PageComments values to and from JSON objects with the keys total_number, total_page,
 * before, current, next and data, through a Gson TypeAdapter nested in the concrete subclass. The
 * adapter's constructor takes one delegate adapter per key from the given Gson. write emits all
 * six keys in a fixed order. read starts each value at a configurable default, overwrites it from
 * matching keys, and then builds an AutoValue_PageComments. The defaults are mutable adapter
 * state, so any setDefault calls must come before read to take effect; write never uses them.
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

final class AutoValue_PageComments extends $AutoValue_PageComments {

    /**
     * read below builds its results through this constructor, which passes all six values
     * unchanged to the superclass constructor.
     */
    AutoValue_PageComments(int total_number, int total_page, int before, int current, int next, List<DiscussionComment> data) {
        super(total_number, total_page, before, current, next, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PageComments> {

        private final TypeAdapter<Integer> total_numberAdapter;
        private final TypeAdapter<Integer> total_pageAdapter;
        private final TypeAdapter<Integer> beforeAdapter;
        private final TypeAdapter<Integer> currentAdapter;
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<List<DiscussionComment>> dataAdapter;
        private int defaultTotal_number = 0;
        private int defaultTotal_page = 0;
        private int defaultBefore = 0;
        private int defaultCurrent = 0;
        private int defaultNext = 0;
        /**
         * Used when the input has no data key; the list from Collections.emptyList() is immutable.
         */
        private List<DiscussionComment> defaultData = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.total_numberAdapter = gson.getAdapter(Integer.class);
            this.total_pageAdapter = gson.getAdapter(Integer.class);
            this.beforeAdapter = gson.getAdapter(Integer.class);
            this.currentAdapter = gson.getAdapter(Integer.class);
            this.nextAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type DiscussionComment, which
            // List.class alone would lose to erasure, so Gson can choose the right adapter for
            // each list element.
            this.dataAdapter = gson.getAdapter(new TypeToken<List<DiscussionComment>>() {
            });
        }

        /**
         * Each setter mutates this adapter and returns it for chaining, e.g. new
         * GsonTypeAdapter(gson).setDefaultCurrent(1), and the change applies to every later read
         * on this instance.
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
         * The reference is stored as given; passing null makes read hand null to the constructor
         * whenever the data key is absent.
         */
        public GsonTypeAdapter setDefaultData(List<DiscussionComment> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PageComments object) throws IOException {
            // A null value is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // All six keys are written every time and in this order, even when a value equals its
            // default.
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
        public PageComments read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so the reader is positioned after it for the
            // caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Any key absent from the input keeps its default; e.g.
            // {"total_number":45,"current":2,"x":[1]} gives total_number 45, current 2,
            // total_page, before and next 0, and an empty data list, with x skipped.
            int total_number = this.defaultTotal_number;
            int total_page = this.defaultTotal_page;
            int before = this.defaultBefore;
            int current = this.defaultCurrent;
            int next = this.defaultNext;
            List<DiscussionComment> data = this.defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Key matching is exact and case-sensitive, and a repeated key overwrites the
                // earlier value. A number key holding JSON null makes the Integer adapter return
                // null, which throws NullPointerException when unboxed into the int local.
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
                    // An unknown key is skipped together with its whole value, including nested
                    // arrays or objects, so extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace; without it the reader would still be inside this object
            // when the caller continues.
            jsonReader.endObject();
            return new AutoValue_PageComments(total_number, total_page, before, current, next, data);
        }
    }
}
