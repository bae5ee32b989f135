package com.dalvebex.model.discussion_group;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

public abstract class DiscussionInfo implements Parcelable {

    public abstract long id();

    public abstract String type();

    public abstract String title();

    public abstract String content();

    @Nullable
    public abstract DiscussionGroupInfo discussion_group();

    @Nullable
    public abstract List<PostPicInfo> pic_urls();

    public abstract int has_vote();

    public abstract int vote_total_count();

    @Nullable
    public abstract List<VoteInfo> vote_items();

    public abstract int same_voter_count();

    public abstract List<String> same_voter();

    public abstract long uid();

    @Nullable
    public abstract FeedBusinessUser user();

    public abstract int comment_count();

    public abstract boolean is_hot();

    @Nullable
    public abstract ZonedDateTime created_at();

    @Nullable
    public abstract ZonedDateTime updated_at();

    public abstract int has_reward();

    public abstract int reward_user_count();

    public static TypeAdapter<DiscussionInfo> typeAdapter(Gson gson) {
        return new $AutoValue_DiscussionInfo.GsonTypeAdapter(gson);
    }

    /**
     * A copy with the given comment count.
     */
    public static DiscussionInfo comment(DiscussionInfo info, int commentCount) {
        return new AutoValue_DiscussionInfo(
                info.id(),
                info.type(),
                info.title(),
                info.content(),
                info.discussion_group(),
                info.pic_urls(),
                info.has_vote(),
                info.vote_total_count(),
                info.vote_items(),
                info.same_voter_count(),
                info.same_voter(),
                info.uid(),
                info.user(),
                commentCount,
                info.is_hot(),
                info.created_at(),
                info.updated_at(),
                info.has_reward(),
                info.reward_user_count());
    }
}
