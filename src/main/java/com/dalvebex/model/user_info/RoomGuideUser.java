package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class RoomGuideUser implements Parcelable {

    public abstract BasicUser user();

    public abstract RoomInfo room_info();

    public abstract List<String> tags();

    public static TypeAdapter<RoomGuideUser> typeAdapter(Gson gson) {
        return new AutoValue_RoomGuideUser.GsonTypeAdapter(gson);
    }
}
