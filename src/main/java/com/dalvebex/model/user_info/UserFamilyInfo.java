package com.dalvebex.model.user_info;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.BasicUser;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class UserFamilyInfo {

    public abstract long id();

    public abstract long group_id();

    public abstract String im_group_id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String icon_url();

    @Nullable
    public abstract Long owner_uid();

    @Nullable
    public abstract Long creator_uid();

    @Nullable
    public abstract Long upper_limit();

    @Nullable
    public abstract String notice();

    @Nullable
    public abstract String describe();

    @Nullable
    public abstract ZonedDateTime updated_at();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract BasicUser owner_user();

    @Nullable
    public abstract String title_icon_url();

    public static TypeAdapter<UserFamilyInfo> typeAdapter(Gson gson) {
        return new AutoValue_UserFamilyInfo.GsonTypeAdapter(gson);
    }
}
