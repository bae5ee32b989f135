package com.dalvebex.model.feed;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TagInfo implements Parcelable {

    public abstract long id();

    public abstract String tag();

    @Nullable
    public abstract String banner_url();

    @Nullable
    public abstract String desc();

    public abstract int feed_count();

    public static TypeAdapter<TagInfo> typeAdapter(Gson gson) {
        return new $AutoValue_TagInfo.GsonTypeAdapter(gson);
    }
}
