package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class PagePosts {

    public abstract int total_number();

    public abstract int total_page();

    public abstract int before();

    public abstract int current();

    public abstract int next();

    public abstract List<DiscussionInfo> data();

    public static TypeAdapter<PagePosts> typeAdapter(Gson gson) {
        return new AutoValue_PagePosts.GsonTypeAdapter(gson);
    }
}
