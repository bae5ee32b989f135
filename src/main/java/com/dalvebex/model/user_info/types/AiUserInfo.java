package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class AiUserInfo implements ExtraVariable, Parcelable {

    @Nullable
    public abstract List<String> feature_images();

    @Nullable
    public abstract List<AchievementInfo> achievements();

    public abstract long room_live_id();

    @Nullable
    public abstract String pretty_id();

    public abstract boolean is_ban();

    public abstract boolean is_cancel();

    public abstract boolean is_official();

    @Nullable
    public abstract String meet_avatar_url();

    public abstract long meet_rank_score();

    @Nullable
    public abstract String meet_dresssing_screen();

    @Nullable
    public abstract String marriage();

    @Nullable
    public abstract List<String> username_effect();

    public abstract boolean username_cool();

    public abstract boolean username_gold();

    @Nullable
    public abstract FamilyData family();

    @Nullable
    public abstract List<AiUserInfo> ai_list();

    public abstract boolean is_ai();

    @Nullable
    public abstract AiUserInfo ai_info();

    public abstract String ai_id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String pendant_decoration_url();

    public abstract int gender();

    public abstract String avatar_url();

    @Nullable
    public abstract String background_url();

    @Nullable
    public abstract String desc();

    @Nullable
    public abstract String background_txt();

    public abstract int days();

    @Nullable
    public abstract String coin_amount();

    public abstract long uid();

    @Nullable
    public abstract String level();

    @Nullable
    public abstract String level_icon();

    @Nullable
    public abstract String level_color();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract ZonedDateTime birthday();

    public abstract boolean is_friend();

    public abstract long remain_seconds();

    @Nullable
    public abstract String signature();

    public abstract int age();

    @Nullable
    public abstract List<SkillInfo> skill();

    public abstract boolean can_room_at();

    public abstract boolean can_super_feed_at();

    public abstract int vip_level();

    @Nullable
    public abstract String constellation();

    public static TypeAdapter<AiUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_AiUserInfo.GsonTypeAdapter(gson);
    }
}
