package com.dalvebex.model.discussion_group;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RewardInfo {

    @Nullable
    public abstract Integer amount();

    @Nullable
    public abstract Long post_id();

    public static TypeAdapter<RewardInfo> typeAdapter(Gson gson) {
        return new AutoValue_RewardInfo.GsonTypeAdapter(gson);
    }

    public static RewardInfo create(int amount) {
        return new AutoValue_RewardInfo(amount, null);
    }

    public static RewardInfo create(long postId) {
        return new AutoValue_RewardInfo(null, postId);
    }
}
