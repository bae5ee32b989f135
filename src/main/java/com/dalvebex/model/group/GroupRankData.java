package com.dalvebex.model.group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class GroupRankData {

    public abstract List<GroupRankUserInfo> list();

    public static TypeAdapter<GroupRankData> typeAdapter(Gson gson) {
        return new AutoValue_GroupRankData.GsonTypeAdapter(gson);
    }
}
