package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class SearchTagResult {

    public abstract boolean is_repeat();

    public abstract List<TagInfo> similar_tags();

    public static TypeAdapter<SearchTagResult> typeAdapter(Gson gson) {
        return new AutoValue_SearchTagResult.GsonTypeAdapter(gson);
    }
}
