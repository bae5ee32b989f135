package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class IMExtraInfo implements Parcelable {

    public abstract long uid();

    @Nullable
    public abstract ZonedDateTime feed_created_at();

    @Nullable
    public abstract ZonedDateTime game_show_at();

    public static TypeAdapter<IMExtraInfo> typeAdapter(Gson gson) {
        return new AutoValue_IMExtraInfo.GsonTypeAdapter(gson);
    }

    public static IMExtraInfo create(long uid, ZonedDateTime feedCreatedAt, ZonedDateTime gameShowAt) {
        return new AutoValue_IMExtraInfo(uid, feedCreatedAt, gameShowAt);
    }
}
