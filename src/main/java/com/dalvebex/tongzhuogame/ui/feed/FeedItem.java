/*
 * Defines the read-only shape of a feed entry, a MatchUser plus a FeedItemValue, and gives Gson
 * TypeAdapter factories for both. FeedItemValue.typeAdapter returns the nested adapter of
 * AutoValue_FeedItemValue, and FeedItem.typeAdapter returns the MatchFeedItem adapter. Getters
 * marked @Nullable may return null; id and content carry no such mark.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public abstract class FeedItem {

    public abstract MatchUser getMatchUser();

    public abstract FeedItemValue getItemValue();

    public static abstract class FeedItemValue {

        public abstract long getId();

        @Nullable
        public abstract String getFirstPicUrl();

        public abstract String getContent();

        @Nullable
        public abstract String getType();

        @Nullable
        public abstract VoiceCardInfo getSongCard();

        public static TypeAdapter<FeedItemValue> typeAdapter(Gson gson) {
            return new AutoValue_FeedItemValue.FeedItemValueTypeAdapter(gson);
        }
    }

    public static TypeAdapter<FeedItem> typeAdapter(Gson gson) {
        return new MatchFeedItem.MatchFeedItemAdapter(gson);
    }
}
