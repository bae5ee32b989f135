package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class RoomPointRankDataNew implements Parcelable {

    public abstract long point_amount();

    public abstract List<RoomPointRankData> rank();

    public static TypeAdapter<RoomPointRankDataNew> typeAdapter(Gson gson) {
        return new AutoValue_RoomPointRankDataNew.GsonTypeAdapter(gson);
    }
}
