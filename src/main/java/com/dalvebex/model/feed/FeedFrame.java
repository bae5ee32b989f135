package com.dalvebex.model.feed;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FeedFrame implements Parcelable {

    public abstract String id();

    @Nullable
    public abstract String name();

    public abstract String color();

    public abstract String banner();

    public abstract String icon();

    @Nullable
    public abstract String description();

    public abstract int coin_amount();

    public abstract int vip_level();

    public static TypeAdapter<FeedFrame> typeAdapter(Gson gson) {
        return new $AutoValue_FeedFrame.GsonTypeAdapter(gson);
    }
}
