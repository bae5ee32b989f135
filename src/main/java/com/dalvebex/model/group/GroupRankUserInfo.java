package com.dalvebex.model.group;

import com.dalvebex.model.user_info.types.BasicUser;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupRankUserInfo {

    public abstract int win_count();

    public abstract int total_count();

    public abstract int win_uid_count();

    public abstract long uid();

    public abstract BasicUser user();

    public static TypeAdapter<GroupRankUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupRankUserInfo.GsonTypeAdapter(gson);
    }
}
