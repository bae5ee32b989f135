package com.dalvebex.model.feed;

import android.os.Parcelable;
import com.dalvebex.model.game_live.types.RoomItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class RecommendRoomItem implements Parcelable {

    public abstract String source();

    public abstract List<RoomItem> data();

    public static TypeAdapter<RecommendRoomItem> typeAdapter(Gson gson) {
        return new $AutoValue_RecommendRoomItem.GsonTypeAdapter(gson);
    }

    public static RecommendRoomItem create(String source, List<RoomItem> data) {
        return new AutoValue_RecommendRoomItem(source, data);
    }
}
