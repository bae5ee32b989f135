package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class PageMembers {

    public abstract int total_number();

    public abstract int total_page();

    public abstract int before();

    public abstract int current();

    public abstract int next();

    public abstract List<DiscussionGroupMemberInfo> data();

    public static TypeAdapter<PageMembers> typeAdapter(Gson gson) {
        return new AutoValue_PageMembers.GsonTypeAdapter(gson);
    }
}
