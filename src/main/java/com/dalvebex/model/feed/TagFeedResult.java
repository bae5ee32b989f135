package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class TagFeedResult {

    public abstract TagInfo tag_info();

    public abstract List<String> feed_unique_ids();

    public static TypeAdapter<TagFeedResult> typeAdapter(Gson gson) {
        return new AutoValue_TagFeedResult.GsonTypeAdapter(gson);
    }
}
