/*
 * Gson TypeAdapter for the FeedItem type, whose decoded values are MatchFeedItem objects built
 * from a "feed" object and a "from_user" object. Writing emits both keys from a FeedItem's item
 * value and match user. Reading starts from the values stored with setFeed and setFromUser,
 * replaces them with any keys found in the JSON, and skips other keys.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.io.IOException;

/**
 * A BaseMatchFeedItem built from a feed value and the user it came from.
 */
final class MatchFeedItem extends BaseMatchFeedItem {

    MatchFeedItem(FeedItem.FeedItemValue feed, MatchUser fromUser) {
        super(feed, fromUser);
    }

    /**
     * A Gson adapter for FeedItem. Values set with setFeed and setFromUser are defaults for
     * keys missing from the JSON.
     */
    public static final class MatchFeedItemAdapter extends TypeAdapter<FeedItem> {
        private final TypeAdapter<FeedItem.FeedItemValue> feedAdapter;
        private final TypeAdapter<MatchUser> fromUserAdapter;
        /**
         * Defaults for reading, null until a setter is called. They are shared across every read
         * done by this adapter instance.
         */
        private FeedItem.FeedItemValue feed = null;
        private MatchUser fromUser = null;

        public MatchFeedItemAdapter(Gson gson) {
            this.feedAdapter = gson.getAdapter(FeedItem.FeedItemValue.class);
            this.fromUserAdapter = gson.getAdapter(MatchUser.class);
        }

        public MatchFeedItemAdapter setFeed(FeedItem.FeedItemValue feed) {
            this.feed = feed;
            return this;
        }

        public MatchFeedItemAdapter setFromUser(MatchUser user) {
            this.fromUser = user;
            return this;
        }

        @Override
        public void write(JsonWriter out, FeedItem value) throws IOException {
            // A null FeedItem is written as JSON null, not as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("feed");
            // Both keys are always written, using the item value and the match user of the
            // FeedItem.
            feedAdapter.write(out, value.getItemValue());
            out.name("from_user");
            fromUserAdapter.write(out, value.getMatchUser());
            out.endObject();
        }

        @Override
        public FeedItem read(JsonReader in) throws IOException {
            // A JSON null is read back as a null FeedItem.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // For each key, the last occurrence wins, and unknown keys are skipped. For example,
            // {"feed":{...}} with no "from_user" keeps the fromUser default.
            FeedItem.FeedItemValue tmpFeed = this.feed;
            MatchUser tmpFromUser = this.fromUser;
            while (in.hasNext()) {
                final String name = in.nextName();
                switch (name) {
                    case "feed": {
                        tmpFeed = feedAdapter.read(in);
                        break;
                    }
                    case "from_user": {
                        tmpFromUser = fromUserAdapter.read(in);
                        break;
                    }
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // Always returns a MatchFeedItem, even when one or both parts are still null.
            return new com.dalvebex.tongzhuogame.ui.feed.MatchFeedItem(tmpFeed, tmpFromUser);
        }
    }
}
