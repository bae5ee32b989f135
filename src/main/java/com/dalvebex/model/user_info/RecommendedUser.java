package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class RecommendedUser {

    public abstract long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract ResultLocation location();

    public abstract boolean is_vip();

    public abstract int gender();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract ZonedDateTime birthday();

    public abstract long room_live_id();

    public static TypeAdapter<RecommendedUser> typeAdapter(Gson gson) {
        return new AutoValue_RecommendedUser.GsonTypeAdapter(gson);
    }

    /**
     * A copy shown under the remark the current user gave this user.
     */
    public static RecommendedUser createWithRemark(String remark, RecommendedUser user) {
        return new AutoValue_RecommendedUser(user.uid(), remark, user.avatar_url(), user.location(),
                user.is_vip(), user.gender(), user.voice_url(), user.birthday(), user.room_live_id());
    }
}
