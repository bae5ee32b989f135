package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.vip.VipInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class Friend implements UserInfoModel, VipCheck, ExtraVariable, UserExtraModel, Parcelable {

    public abstract long uid();

    public abstract String id();

    public abstract String username();

    public abstract int gender();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String avatar_url();

    @Nullable
    public abstract String signature();

    @Nullable
    public abstract ZonedDateTime birthday();

    @Nullable
    public abstract DbLocation latest_location();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract String achievement_level();

    @Nullable
    public abstract Boolean is_follower();

    @Nullable
    public abstract Integer level();

    @Nullable
    public abstract String pendant_decoration_url();

    @Nullable
    public abstract String background_decoration_url();

    @Nullable
    public abstract String pendant_static_decoration_url();

    @Nullable
    public abstract String pendant_decoration_small_url();

    @Nullable
    public abstract Boolean is_vip();

    @Nullable
    public abstract String vip_icon_url();

    public abstract int vip_level();

    public abstract float vip_icon_scale();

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

    @Nullable
    public abstract String remark();

    public abstract FriendInfo friendInfo();

    /**
     * The user as a friend, with the remark kept for them.
     */
    public static Friend compose(UserInfoModel user, FriendInfo friendInfo, UserExtraInfo extra) {
        VipCheck vip = user instanceof VipCheck ? (VipCheck) user : null;
        ExtraVariable ext = user instanceof ExtraVariable ? (ExtraVariable) user : null;
        return new AutoValue_Friend(
                user.uid(),
                user.id(),
                user.username(),
                user.gender(),
                user.country(),
                user.province(),
                user.city(),
                user.avatar_url(),
                user.signature(),
                user.birthday(),
                user.latest_location(),
                user.voice_url(),
                user.achievement_level(),
                user.is_follower(),
                user.level(),
                user.pendant_decoration_url(),
                user.background_decoration_url(),
                user.pendant_static_decoration_url(),
                user.pendant_decoration_small_url(),
                vip == null ? null : vip.is_vip(),
                vip == null ? null : vip.vip_icon_url(),
                vip == null ? 0 : vip.vip_level(),
                vip == null ? 0f : vip.vip_icon_scale(),
                ext == null ? null : ext.feature_images(),
                ext == null ? null : ext.achievements(),
                ext == null ? 0L : ext.room_live_id(),
                ext == null ? null : ext.pretty_id(),
                ext == null ? false : ext.is_ban(),
                ext == null ? false : ext.is_cancel(),
                ext == null ? false : ext.is_official(),
                ext == null ? null : ext.meet_avatar_url(),
                ext == null ? 0L : ext.meet_rank_score(),
                ext == null ? null : ext.meet_dresssing_screen(),
                ext == null ? null : ext.marriage(),
                ext == null ? null : ext.username_effect(),
                ext == null ? false : ext.username_cool(),
                ext == null ? false : ext.username_gold(),
                ext == null ? null : ext.family(),
                ext == null ? null : ext.ai_list(),
                ext == null ? false : ext.is_ai(),
                ext == null ? null : ext.ai_info(),
                extra.remark(),
                friendInfo);
    }

    public static Friend createFrom(AiUserInfo aiUserInfo) {
        return compose(BasicUser.fake(aiUserInfo), FriendInfo.builder().uid(aiUserInfo.uid()).build(), UserExtraInfo.fake());
    }

    public static Friend setVip(Friend friend, VipInfo vipInfo) {
        return new AutoValue_Friend(
                friend.uid(),
                friend.id(),
                friend.username(),
                friend.gender(),
                friend.country(),
                friend.province(),
                friend.city(),
                friend.avatar_url(),
                friend.signature(),
                friend.birthday(),
                friend.latest_location(),
                friend.voice_url(),
                friend.achievement_level(),
                friend.is_follower(),
                friend.level(),
                friend.pendant_decoration_url(),
                friend.background_decoration_url(),
                friend.pendant_static_decoration_url(),
                friend.pendant_decoration_small_url(),
                true,
                vipInfo.vip_icon_url(),
                vipInfo.vip_level(),
                vipInfo.vip_icon_scale(),
                friend.feature_images(),
                friend.achievements(),
                friend.room_live_id(),
                friend.pretty_id(),
                friend.is_ban(),
                friend.is_cancel(),
                friend.is_official(),
                friend.meet_avatar_url(),
                friend.meet_rank_score(),
                friend.meet_dresssing_screen(),
                friend.marriage(),
                friend.username_effect(),
                friend.username_cool(),
                friend.username_gold(),
                friend.family(),
                friend.ai_list(),
                friend.is_ai(),
                friend.ai_info(),
                friend.remark(),
                friend.friendInfo());
    }

    public static Friend setColorfulName(Friend friend, List<String> usernameEffect) {
        return new AutoValue_Friend(
                friend.uid(),
                friend.id(),
                friend.username(),
                friend.gender(),
                friend.country(),
                friend.province(),
                friend.city(),
                friend.avatar_url(),
                friend.signature(),
                friend.birthday(),
                friend.latest_location(),
                friend.voice_url(),
                friend.achievement_level(),
                friend.is_follower(),
                friend.level(),
                friend.pendant_decoration_url(),
                friend.background_decoration_url(),
                friend.pendant_static_decoration_url(),
                friend.pendant_decoration_small_url(),
                friend.is_vip(),
                friend.vip_icon_url(),
                friend.vip_level(),
                friend.vip_icon_scale(),
                friend.feature_images(),
                friend.achievements(),
                friend.room_live_id(),
                friend.pretty_id(),
                friend.is_ban(),
                friend.is_cancel(),
                friend.is_official(),
                friend.meet_avatar_url(),
                friend.meet_rank_score(),
                friend.meet_dresssing_screen(),
                friend.marriage(),
                usernameEffect,
                friend.username_cool(),
                friend.username_gold(),
                friend.family(),
                friend.ai_list(),
                friend.is_ai(),
                friend.ai_info(),
                friend.remark(),
                friend.friendInfo());
    }

    public static Friend setRoomLiveId(Friend friend, long roomLiveId) {
        return new AutoValue_Friend(
                friend.uid(),
                friend.id(),
                friend.username(),
                friend.gender(),
                friend.country(),
                friend.province(),
                friend.city(),
                friend.avatar_url(),
                friend.signature(),
                friend.birthday(),
                friend.latest_location(),
                friend.voice_url(),
                friend.achievement_level(),
                friend.is_follower(),
                friend.level(),
                friend.pendant_decoration_url(),
                friend.background_decoration_url(),
                friend.pendant_static_decoration_url(),
                friend.pendant_decoration_small_url(),
                friend.is_vip(),
                friend.vip_icon_url(),
                friend.vip_level(),
                friend.vip_icon_scale(),
                friend.feature_images(),
                friend.achievements(),
                roomLiveId,
                friend.pretty_id(),
                friend.is_ban(),
                friend.is_cancel(),
                friend.is_official(),
                friend.meet_avatar_url(),
                friend.meet_rank_score(),
                friend.meet_dresssing_screen(),
                friend.marriage(),
                friend.username_effect(),
                friend.username_cool(),
                friend.username_gold(),
                friend.family(),
                friend.ai_list(),
                friend.is_ai(),
                friend.ai_info(),
                friend.remark(),
                friend.friendInfo());
    }
}
