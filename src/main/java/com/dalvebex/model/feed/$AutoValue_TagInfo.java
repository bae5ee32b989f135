/*
 * Converts TagInfo values to and from JSON objects with the keys id, tag, banner_url, desc and
 * feed_count, through the nested Gson TypeAdapter. Writing always emits all five keys in a fixed
 * order, using per-type adapters fetched once from the Gson instance at construction. Reading
 * starts every field at a per-adapter default and overwrites it for each recognised key, in
 * whatever order the keys arrive. It skips unrecognised keys and then builds an AutoValue_TagInfo.
 * The defaults are mutable adapter state, so setter calls must come before the reads they are
 * meant to affect.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TagInfo extends $$AutoValue_TagInfo {

    $AutoValue_TagInfo(
            final long id,
            final String tag,
            final String banner_url,
            final String desc,
            final int feed_count) {
        super(id, tag, banner_url, desc, feed_count);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<TagInfo> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> tagAdapter;
        private final TypeAdapter<String> banner_urlAdapter;
        private final TypeAdapter<String> descAdapter;
        private final TypeAdapter<Integer> feed_countAdapter;
        /**
         * Fallback values that read uses when a key is missing; they start at Java's own zero and
         * null values and change only through the setters below.
         */
        private long defaultId = 0L;
        private String defaultTag = null;
        private String defaultBanner_url = null;
        private String defaultDesc = null;
        private int defaultFeed_count = 0;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.tagAdapter = gson.getAdapter(String.class);
            this.banner_urlAdapter = gson.getAdapter(String.class);
            this.descAdapter = gson.getAdapter(String.class);
            this.feed_countAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this so several defaults can be chained after construction; they change
         * only later read results, never what write emits.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public GsonTypeAdapter setDefaultBanner_url(String defaultBanner_url) {
            this.defaultBanner_url = defaultBanner_url;
            return this;
        }

        public GsonTypeAdapter setDefaultDesc(String defaultDesc) {
            this.defaultDesc = defaultDesc;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_count(int defaultFeed_count) {
            this.defaultFeed_count = defaultFeed_count;
            return this;
        }

        @Override
        public void write(JsonWriter writer, TagInfo object) throws IOException {
            // A null TagInfo becomes a JSON null, which read turns back into a null result.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("tag");
            tagAdapter.write(writer, object.tag());
            writer.name("banner_url");
            banner_urlAdapter.write(writer, object.banner_url());
            writer.name("desc");
            descAdapter.write(writer, object.desc());
            writer.name("feed_count");
            feed_countAdapter.write(writer, object.feed_count());
            writer.endObject();
        }

        @Override
        public TagInfo read(JsonReader reader) throws IOException {
            // A JSON null in place of the object is consumed and yields null, instead of failing
            // at beginObject.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Seeding the locals from the defaults is what makes missing keys harmless: for
            // {"tag":"news"} the result has id 0, feed_count 0 and null banner_url and desc, with
            // only tag set.
            long id = defaultId;
            String tag = defaultTag;
            String banner_url = defaultBanner_url;
            String desc = defaultDesc;
            int feed_count = defaultFeed_count;
            // A key that appears twice is read twice, and the later value wins.
            while (reader.hasNext()) {
                String _name = reader.nextName();
                switch (_name) {
                    case "id": {
                        // Gson's Long adapter returns null for a JSON null, and unboxing that into
                        // the long local throws a NullPointerException; the same holds for
                        // feed_count.
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "tag": {
                        tag = tagAdapter.read(reader);
                        break;
                    }
                    case "banner_url": {
                        banner_url = banner_urlAdapter.read(reader);
                        break;
                    }
                    case "desc": {
                        desc = descAdapter.read(reader);
                        break;
                    }
                    case "feed_count": {
                        feed_count = feed_countAdapter.read(reader);
                        break;
                    }
                    // An unknown key has its whole value skipped, nested objects included, so
                    // extra fields in the input do not break parsing.
                    default: {
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();
            return new AutoValue_TagInfo(id, tag, banner_url, desc, feed_count);
        }
    }

}
