package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

/**
 * The fields a user type carries beyond the UserInfo table columns.
 */
public interface ExtraVariable {

    @Nullable
    List<String> feature_images();

    @Nullable
    List<AchievementInfo> achievements();

    long room_live_id();

    @Nullable
    String pretty_id();

    boolean is_ban();

    boolean is_cancel();

    boolean is_official();

    @Nullable
    String meet_avatar_url();

    long meet_rank_score();

    @Nullable
    String meet_dresssing_screen();

    @Nullable
    String marriage();

    @Nullable
    List<String> username_effect();

    boolean username_cool();

    boolean username_gold();

    @Nullable
    FamilyData family();

    @Nullable
    List<AiUserInfo> ai_list();

    boolean is_ai();

    @Nullable
    AiUserInfo ai_info();
}
