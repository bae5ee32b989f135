package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class AutoValue_TagFeedResult extends $AutoValue_TagFeedResult {

    AutoValue_TagFeedResult(TagInfo tag_info, List<String> feed_unique_ids) {
        super(tag_info, feed_unique_ids);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TagFeedResult> {

        private final TypeAdapter<TagInfo> tag_infoAdapter;
        private final TypeAdapter<List<String>> feed_unique_idsAdapter;
        private TagInfo defaultTag_info = null;
        private List<String> defaultFeed_unique_ids = null;

        public GsonTypeAdapter(Gson gson) {
            this.tag_infoAdapter = gson.getAdapter(TagInfo.class);
            this.feed_unique_idsAdapter = gson.getAdapter(new TypeToken<List<String>>() {
            });
        }

        public GsonTypeAdapter setDefaultTag_info(TagInfo defaultTag_info) {
            this.defaultTag_info = defaultTag_info;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_unique_ids(List<String> defaultFeed_unique_ids) {
            this.defaultFeed_unique_ids = defaultFeed_unique_ids;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TagFeedResult object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("tag_info");
            tag_infoAdapter.write(jsonWriter, object.tag_info());
            jsonWriter.name("feed_unique_ids");
            feed_unique_idsAdapter.write(jsonWriter, object.feed_unique_ids());
            jsonWriter.endObject();
        }

        @Override
        public TagFeedResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            TagInfo tag_info = this.defaultTag_info;
            List<String> feed_unique_ids = this.defaultFeed_unique_ids;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "tag_info": {
                        tag_info = tag_infoAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_unique_ids": {
                        feed_unique_ids = feed_unique_idsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TagFeedResult(tag_info, feed_unique_ids);
        }
    }
}
