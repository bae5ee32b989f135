package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The post draft PostPublishFragment keeps in preferences: title, text, picked images and vote
 * options.
 */
@AutoValue
public abstract class PostLocalInfo {

    public static PostLocalInfo create(String title, String content, List<String> pics, List<String> voteItems) {
        return new AutoValue_PostLocalInfo(title, content, pics, voteItems);
    }

    public static TypeAdapter<PostLocalInfo> typeAdapter(Gson gson) {
        return new AutoValue_PostLocalInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getContent();

    @Nullable
    public abstract List<String> getPics();

    @Nullable
    public abstract List<String> getVoteItems();
}
