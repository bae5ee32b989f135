/*
 * Sender profile that GiftData.to_user and ReceiveOpponentData carry, read from JSON and
 * Parcelable. Four factories build local instances, three from explicit values and createSelf from
 * state held by AppLike, and uid, username and avatar_url must always be non-null.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.FamilyData;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.util.List;

@AutoValue
public abstract class SenderInfo implements Parcelable {
    public abstract Long uid();

    public abstract String username();

    public abstract String avatar_url();

    public abstract
    @Nullable
    Boolean is_vip();

    public abstract
    @Nullable
    AchievementInfo achievements();

    public abstract
    @Nullable
    FamilyData family();

    public abstract
    @Nullable
    String meet_avatar_url();

    public abstract
    @Nullable
    Long meet_rank_score();

    public abstract
    @Nullable
    List<String> username_effect();

    public abstract int gender();

    public abstract int vip_level();

    public abstract boolean username_cool();

    public abstract boolean username_gold();

    public abstract
    @Nullable
    CpLevelInfo cp_info();

    public abstract
    @Nullable
    String vip_icon_url();

    public abstract float vip_icon_scale();

    public abstract
    @Nullable
    String pendant_static_decoration_url();

    public abstract
    @Nullable
    List<AiUserInfo> ai_list();

    /**
     * Reads the VIP flag from AppLike.isVip() instead of taking it as a parameter, and sets the
     * level, icon scale and name styling flags to 0 or false.
     */
    public static SenderInfo create(Long uid, String username, String avatar) {
        return new AutoValue_SenderInfo(uid, username, avatar, AppLike.isVip(), null, null, null, null, null, 0, 0, false, false, null, null, 0f, null, null);
    }

    /**
     * Works like the three-argument form, except that the caller supplies the VIP flag.
     */
    public static SenderInfo create(Long uid, String username, String avatar, boolean isVip) {
        return new AutoValue_SenderInfo(uid, username, avatar, isVip, null, null, null, null, null, 0, 0, false, false, null, null, 0f, null, null);
    }

    /**
     * Reads vip_level, vip_icon_url and vip_icon_scale from AppLike, while the caller supplies the
     * name styling flags and the effect list.
     */
    public static SenderInfo create(Long uid, String username, String avatar, boolean isVip, List<String> usernameEffect, int gender, boolean isUsernameCool, boolean isUsernameGold) {
        return new AutoValue_SenderInfo(uid, username, avatar, isVip, null, null, null, null, usernameEffect, 0, AppLike.vipLevel(), isUsernameCool, isUsernameGold, null, AppLike.vipIconUrl(), AppLike.vipIconScale(), null, null);
    }

    /**
     * Fills identity, gender, VIP and name styling, and ai_list from AppLike and attaches the
     * given achievements, and because AppLike.selfInfo() is dereferenced three times it must
     * return non-null each time.
     */
    public static SenderInfo createSelf(AchievementInfo info) {
        return new AutoValue_SenderInfo(AppLike.selfUid(), AppLike.selfName(), AppLike.selfInfo().avatar_url(), AppLike.isVip(), info, null, null, null, null, AppLike.selfInfo().gender(), AppLike.vipLevel(), AppLike.userNameCool(), AppLike.userNameGold(), null, AppLike.vipIconUrl(), AppLike.vipIconScale(), null, AppLike.selfInfo().ai_list());
    }

    public static TypeAdapter<SenderInfo> typeAdapter(Gson gson) {
        return new $AutoValue_SenderInfo.GsonTypeAdapter(gson);
    }
}
