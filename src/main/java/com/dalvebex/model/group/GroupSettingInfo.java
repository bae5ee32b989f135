package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GroupSettingInfo {

    public abstract int is_recommended();

    public abstract int need_apply();

    public static TypeAdapter<GroupSettingInfo> typeAdapter(Gson gson) {
        return new AutoValue_GroupSettingInfo.GsonTypeAdapter(gson);
    }
}
