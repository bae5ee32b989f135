package com.dalvebex.model.feed;

import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class CommentUser {

    public abstract long uid();

    public abstract String username();

    public abstract boolean is_vip();

    public abstract int gender();

    public abstract String avatar_url();

    public abstract String pendant_decoration_url();

    @Nullable
    public abstract String pendant_decoration_small_url();

    @Nullable
    public abstract List<AchievementInfo> achievements();

    @Nullable
    public abstract List<String> username_effect();

    public abstract boolean username_gold();

    public abstract boolean username_cool();

    public abstract int vip_level();

    @Nullable
    public abstract String vip_icon_url();

    public abstract float vip_icon_scale();

    public abstract boolean is_ai();

    @Nullable
    public abstract AiUserInfo ai_info();

    public static TypeAdapter<CommentUser> typeAdapter(Gson gson) {
        return new AutoValue_CommentUser.GsonTypeAdapter(gson);
    }
}
