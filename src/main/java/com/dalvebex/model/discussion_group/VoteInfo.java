package com.dalvebex.model.discussion_group;

import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VoteInfo implements Parcelable {

    public abstract long id();

    public abstract long post_id();

    public abstract String content();

    public abstract int vote_count();

    public static TypeAdapter<VoteInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VoteInfo.GsonTypeAdapter(gson);
    }
}
