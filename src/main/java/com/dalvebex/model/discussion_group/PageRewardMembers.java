package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class PageRewardMembers {

    public abstract int total_number();

    public abstract int total_page();

    public abstract int before();

    public abstract int current();

    public abstract int next();

    public abstract List<DiscussionRewardMemberInfo> data();

    public static TypeAdapter<PageRewardMembers> typeAdapter(Gson gson) {
        return new AutoValue_PageRewardMembers.GsonTypeAdapter(gson);
    }
}
