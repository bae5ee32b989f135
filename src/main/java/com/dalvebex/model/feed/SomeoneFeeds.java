package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class SomeoneFeeds {

    public abstract List<FeedInfo> feeds();

    public static TypeAdapter<SomeoneFeeds> typeAdapter(Gson gson) {
        return new AutoValue_SomeoneFeeds.GsonTypeAdapter(gson);
    }
}
