package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class AutoValue_SomeoneFeeds extends $AutoValue_SomeoneFeeds {

    AutoValue_SomeoneFeeds(List<FeedInfo> feeds) {
        super(feeds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SomeoneFeeds> {

        private final TypeAdapter<List<FeedInfo>> feedsAdapter;
        private List<FeedInfo> defaultFeeds = null;

        public GsonTypeAdapter(Gson gson) {
            this.feedsAdapter = gson.getAdapter(new TypeToken<List<FeedInfo>>() {
            });
        }

        public GsonTypeAdapter setDefaultFeeds(List<FeedInfo> defaultFeeds) {
            this.defaultFeeds = defaultFeeds;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SomeoneFeeds object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("feeds");
            feedsAdapter.write(jsonWriter, object.feeds());
            jsonWriter.endObject();
        }

        @Override
        public SomeoneFeeds read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<FeedInfo> feeds = this.defaultFeeds;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "feeds": {
                        feeds = feedsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SomeoneFeeds(feeds);
        }
    }
}
