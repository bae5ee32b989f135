package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class FeedDetailInfo {

    public abstract FeedInfo feed();

    public abstract List<StarUser> feed_star_latest_user_list();

    public abstract List<FeedComment> feed_comments();

    public static TypeAdapter<FeedDetailInfo> typeAdapter(Gson gson) {
        return new AutoValue_FeedDetailInfo.GsonTypeAdapter(gson);
    }

    public abstract static class StarUser {

        public abstract long uid();

        public abstract String avatar_url();

        public static TypeAdapter<StarUser> typeAdapter(Gson gson) {
            return new AutoValue_FeedDetailInfo_StarUser.GsonTypeAdapter(gson);
        }
    }

    /**
     * A copy whose feed user carries the given name.
     */
    public FeedDetailInfo updateName(FeedInfo feed, String name) {
        return new AutoValue_FeedDetailInfo(FeedInfo.updateName(feed, name), feed_star_latest_user_list(),
                feed_comments());
    }
}
