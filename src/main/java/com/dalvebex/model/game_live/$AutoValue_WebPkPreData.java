/*
 * Converts WebPkPreData values to JSON objects with four string and three int properties, and
 * parses them back. The abstract class only forwards its seven constructor arguments to its
 * superclass. The nested GsonTypeAdapter takes one delegate per property from the supplied Gson
 * and writes all seven keys in declaration order. On read it starts each property from a settable
 * default, overwrites it for each matching key, skips unknown keys and constructs an
 * AutoValue_WebPkPreData. Defaults live on the adapter instance and are read at the start of each
 * read call.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WebPkPreData
        extends $$AutoValue_WebPkPreData {

    /**
     * The four Strings and then the three ints go to the superclass in the same order. Swapping
     * two arguments of the same type would compile but mix up the values.
     */
    $AutoValue_WebPkPreData(
            String title,
            String brief,
            String type,
            String start_at_txt,
            int rank_fighting_remaining,
            int rank_displaying_remaining,
            int mode) {
        super(title, brief, type, start_at_txt, rank_fighting_remaining, rank_displaying_remaining, mode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WebPkPreData> {
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> briefAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> start_at_txtAdapter;
        /**
         * The three int properties use the boxed Integer adapter, so they are boxed on write and
         * unboxed into int locals on read.
         */
        private final TypeAdapter<Integer> rank_fighting_remainingAdapter;
        private final TypeAdapter<Integer> rank_displaying_remainingAdapter;
        private final TypeAdapter<Integer> modeAdapter;
        private String defaultTitle = null;
        private String defaultBrief = null;
        private String defaultType = null;
        private String defaultStart_at_txt = null;
        /**
         * Numeric fallbacks start at 0 and string ones at null; a setter replaces them for later
         * reads.
         */
        private int defaultRank_fighting_remaining = 0;
        private int defaultRank_displaying_remaining = 0;
        private int defaultMode = 0;

        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.briefAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.start_at_txtAdapter = gson.getAdapter(String.class);
            this.rank_fighting_remainingAdapter = gson.getAdapter(Integer.class);
            this.rank_displaying_remainingAdapter = gson.getAdapter(Integer.class);
            this.modeAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultBrief(String defaultBrief) {
            this.defaultBrief = defaultBrief;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultStart_at_txt(String defaultStart_at_txt) {
            this.defaultStart_at_txt = defaultStart_at_txt;
            return this;
        }

        /**
         * Like the other setters, this returns this so that defaults can be chained, e.g.
         * setDefaultMode(2).setDefaultType("t").
         */
        public GsonTypeAdapter setDefaultRank_fighting_remaining(int defaultRank_fighting_remaining) {
            this.defaultRank_fighting_remaining = defaultRank_fighting_remaining;
            return this;
        }

        public GsonTypeAdapter setDefaultRank_displaying_remaining(int defaultRank_displaying_remaining) {
            this.defaultRank_displaying_remaining = defaultRank_displaying_remaining;
            return this;
        }

        public GsonTypeAdapter setDefaultMode(int defaultMode) {
            this.defaultMode = defaultMode;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WebPkPreData object) throws IOException {
            // A null value is written as a JSON null. Otherwise every key is written, and null
            // strings are passed to their delegate as they are.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("brief");
            briefAdapter.write(jsonWriter, object.brief());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("start_at_txt");
            start_at_txtAdapter.write(jsonWriter, object.start_at_txt());
            jsonWriter.name("rank_fighting_remaining");
            rank_fighting_remainingAdapter.write(jsonWriter, object.rank_fighting_remaining());
            jsonWriter.name("rank_displaying_remaining");
            rank_displaying_remainingAdapter.write(jsonWriter, object.rank_displaying_remaining());
            jsonWriter.name("mode");
            modeAdapter.write(jsonWriter, object.mode());
            jsonWriter.endObject();
        }

        @Override
        public WebPkPreData read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default. For example, with no setters called, input
            // {"mode":3,"extra":[1]} gives mode 3, both remaining counts 0 and all strings null,
            // and the extra array is skipped.
            String title = defaultTitle;
            String brief = defaultBrief;
            String type = defaultType;
            String start_at_txt = defaultStart_at_txt;
            int rank_fighting_remaining = defaultRank_fighting_remaining;
            int rank_displaying_remaining = defaultRank_displaying_remaining;
            int mode = defaultMode;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "title":
                        title = titleAdapter.read(jsonReader);
                        break;
                    case "brief":
                        brief = briefAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "start_at_txt":
                        start_at_txt = start_at_txtAdapter.read(jsonReader);
                        break;
                    case "rank_fighting_remaining":
                        // The Integer read here is unboxed into an int. If the delegate returns
                        // null for a JSON null, this line throws NullPointerException; the same
                        // holds for the other two int keys.
                        rank_fighting_remaining = rank_fighting_remainingAdapter.read(jsonReader);
                        break;
                    case "rank_displaying_remaining":
                        rank_displaying_remaining = rank_displaying_remainingAdapter.read(jsonReader);
                        break;
                    case "mode":
                        mode = modeAdapter.read(jsonReader);
                        break;
                    default:
                        // Skipping the value of an unrecognised key keeps the reader on a name
                        // boundary for the next nextName call.
                        jsonReader.skipValue();
                        break;
                }
            }
            // This must run after the loop, so the caller's reader is left past this object's
            // closing brace.
            jsonReader.endObject();
            // The arguments follow the constructor's positional order, which must stay in step
            // with the superclass parameter list.
            return new AutoValue_WebPkPreData(
                    title,
                    brief,
                    type,
                    start_at_txt,
                    rank_fighting_remaining,
                    rank_displaying_remaining,
                    mode);
        }
    }
}
