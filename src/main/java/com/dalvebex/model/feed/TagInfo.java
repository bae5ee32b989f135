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

    /**
     * The "add a tag" tile; a negative id marks it as no real tag.
     */
    public static TagInfo createAddInfo() {
        return new AutoValue_TagInfo(-1, "", null, null, 0);
    }

    /**
     * A tag the server does not have yet; the negative id has it created when picked.
     */
    public static TagInfo fakeCreateTag(String tag) {
        return new AutoValue_TagInfo(-1, tag, null, null, 0);
    }
}
