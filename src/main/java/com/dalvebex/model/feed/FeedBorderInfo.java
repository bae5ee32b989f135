package com.dalvebex.model.feed;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FeedBorderInfo implements Parcelable {

    public abstract String background_color();

    public abstract String color();

    public abstract String icon();

    public static TypeAdapter<FeedBorderInfo> typeAdapter(Gson gson) {
        return new $AutoValue_FeedBorderInfo.GsonTypeAdapter(gson);
    }
}
