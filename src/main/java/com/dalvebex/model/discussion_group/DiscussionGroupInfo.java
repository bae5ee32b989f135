/*
 * Abstract Parcelable value type for a discussion group, with a Gson adapter factory that returns
 * the adapter nested in $AutoValue_DiscussionGroupInfo. Only name and postList are marked
 * Nullable, so those two must be checked before use.
 */
package com.dalvebex.model.discussion_group;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class DiscussionGroupInfo implements Parcelable {

    public abstract long id();

    @Nullable
    public abstract String name();

    public abstract int member_count();

    public abstract int post_count();

    public abstract int latest_count();

    public abstract boolean is_member();

    public abstract String icon_url();

    @Nullable
    public abstract List<DiscussionInfo> postList();

    public abstract String description();

    public static TypeAdapter<DiscussionGroupInfo> typeAdapter(Gson gson) {
        return new $AutoValue_DiscussionGroupInfo.GsonTypeAdapter(gson);
    }
}
