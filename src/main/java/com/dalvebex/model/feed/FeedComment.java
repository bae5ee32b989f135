package com.dalvebex.model.feed;

import java.util.ArrayList;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

public abstract class FeedComment {

    public abstract long feed_id();

    public abstract long id();

    public abstract long comment_id();

    @Nullable
    public abstract String content();

    @Nullable
    public abstract String voice_url();

    public abstract int voice_second();

    public abstract ZonedDateTime created_at();

    public abstract long from_uid();

    public abstract long to_uid();

    public abstract com.dalvebex.model.feed.CommentUser from_user();

    public abstract com.dalvebex.model.feed.CommentUser to_user();

    public abstract List<FeedComment> sub_comments();

    @Nullable
    public abstract FeedGift gift();

    @Nullable
    public abstract GifInfo gif_data();

    @Nullable
    public abstract String pic_url();

    public abstract float pic_scale();

    public static TypeAdapter<FeedComment> typeAdapter(Gson gson) {
        return new AutoValue_FeedComment.GsonTypeAdapter(gson);
    }

    public abstract static class CommentUser {

        public abstract long uid();

        public abstract String username();

        public abstract boolean is_vip();

        public abstract int gender();

        public abstract String avatar_url();

        public abstract String pendant_decoration_url();

        @Nullable
        public abstract List<AchievementInfo> achievements();

        public static TypeAdapter<CommentUser> typeAdapter(Gson gson) {
            return new AutoValue_FeedComment_CommentUser.GsonTypeAdapter(gson);
        }
    }

    /**
     * A copy of the parent comment with the reply appended to its sub comments.
     */
    public static FeedComment addFeedComment(FeedComment parent, FeedComment reply) {
        List<FeedComment> subComments = new ArrayList<>(parent.sub_comments());
        subComments.add(reply);
        return new AutoValue_FeedComment(parent.feed_id(), parent.id(), parent.comment_id(), parent.content(),
                parent.voice_url(), parent.voice_second(), parent.created_at(), parent.from_uid(), parent.to_uid(),
                parent.from_user(), parent.to_user(), subComments, parent.gift(), parent.gif_data(), parent.pic_url(),
                parent.pic_scale());
    }
}
