package com.dalvebex.model.discussion_group;

import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

public abstract class DiscussionRewardMemberInfo {

    public abstract FeedBusinessUser user();

    public abstract ZonedDateTime updated_at();

    public static TypeAdapter<DiscussionRewardMemberInfo> typeAdapter(Gson gson) {
        return new AutoValue_DiscussionRewardMemberInfo.GsonTypeAdapter(gson);
    }
}
