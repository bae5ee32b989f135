package com.dalvebex.model.feed;

import com.dalvebex.model.game_live.RoomInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class RecommendRoomInfo {

    public abstract int position();

    public abstract String source();

    public abstract List<RoomInfo> data();

    public static TypeAdapter<RecommendRoomInfo> typeAdapter(Gson gson) {
        return new AutoValue_RecommendRoomInfo.GsonTypeAdapter(gson);
    }
}
