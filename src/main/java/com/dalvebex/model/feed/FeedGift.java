package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FeedGift {

    public abstract String icon_url();

    public abstract String name();

    public abstract int count();

    public static TypeAdapter<FeedGift> typeAdapter(Gson gson) {
        return new AutoValue_FeedGift.GsonTypeAdapter(gson);
    }
}
