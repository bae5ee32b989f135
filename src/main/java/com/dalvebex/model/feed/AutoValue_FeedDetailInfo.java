/*
 * Converts detail objects to and from JSON under the keys "feed", "feed_star_latest_user_list" and
 * "feed_comments", which hold one feed object, a list of star users and a list of comments.
 * Element handling is delegated: each list's adapter reads its elements through whatever adapters
 * the Gson instance has for StarUser and FeedComment. read starts from settable defaults,
 * overwrites them from the keys present and skips the rest. write passes the three properties in
 * that order.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_FeedDetailInfo extends $AutoValue_FeedDetailInfo {

    /**
     * Arguments go to the superclass in the order feed, star-user list, comment list, which
     * matches the order read passes them in.
     */
    AutoValue_FeedDetailInfo(FeedInfo feed, List<FeedDetailInfo.StarUser> feed_star_latest_user_list, List<FeedComment> feed_comments) {
        super(feed, feed_star_latest_user_list, feed_comments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedDetailInfo> {

        private final TypeAdapter<FeedInfo> feedAdapter;
        private final TypeAdapter<List<FeedDetailInfo.StarUser>> feed_star_latest_user_listAdapter;
        private final TypeAdapter<List<FeedComment>> feed_commentsAdapter;
        /**
         * The feed defaults to null and both lists to an empty immutable list, so {} reads as a
         * detail with no feed and two empty lists.
         */
        private FeedInfo defaultFeed = null;
        private List<FeedDetailInfo.StarUser> defaultFeed_star_latest_user_list = Collections.emptyList();
        private List<FeedComment> defaultFeed_comments = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            feedAdapter = gson.getAdapter(FeedInfo.class);
            // The TypeToken subclasses keep each list's element type, which a class literal would
            // lose to erasure; without them the elements would not be read as StarUser or
            // FeedComment objects.
            feed_star_latest_user_listAdapter = gson.getAdapter(new TypeToken<List<FeedDetailInfo.StarUser>>() {
            });
            feed_commentsAdapter = gson.getAdapter(new TypeToken<List<FeedComment>>() {
            });
        }

        public GsonTypeAdapter setDefaultFeed(FeedInfo defaultFeed) {
            this.defaultFeed = defaultFeed;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_star_latest_user_list(List<FeedDetailInfo.StarUser> defaultFeed_star_latest_user_list) {
            this.defaultFeed_star_latest_user_list = defaultFeed_star_latest_user_list;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_comments(List<FeedComment> defaultFeed_comments) {
            this.defaultFeed_comments = defaultFeed_comments;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedDetailInfo object) throws IOException {
            // A null detail becomes a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("feed");
            feedAdapter.write(jsonWriter, object.feed());
            jsonWriter.name("feed_star_latest_user_list");
            feed_star_latest_user_listAdapter.write(jsonWriter, object.feed_star_latest_user_list());
            jsonWriter.name("feed_comments");
            feed_commentsAdapter.write(jsonWriter, object.feed_comments());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public FeedDetailInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returns null, not a detail built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Absent keys keep these defaults; a repeated key lets its later value win.
            FeedInfo feed = defaultFeed;
            List<FeedDetailInfo.StarUser> feed_star_latest_user_list = defaultFeed_star_latest_user_list;
            List<FeedComment> feed_comments = defaultFeed_comments;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "feed": {
                        feed = feedAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_star_latest_user_list": {
                        // An explicit JSON null here replaces the empty default list with null,
                        // and the same holds for the comment list below.
                        feed_star_latest_user_list = feed_star_latest_user_listAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_comments": {
                        feed_comments = feed_commentsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, so added server fields do not stop
                        // parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires the closing brace next, leaving the reader positioned for the
            // enclosing value.
            jsonReader.endObject();
            return new AutoValue_FeedDetailInfo(feed, feed_star_latest_user_list, feed_comments);
        }
    }
}
