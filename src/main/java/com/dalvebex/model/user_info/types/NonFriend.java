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
public abstract class NonFriend implements UserInfoModel, VipCheck, ExtraVariable, UserExtraModel, Parcelable, FriendRequestRecord {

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
    public abstract FriendRequest from_me_friendship_request();

    @Nullable
    public abstract FriendRequest to_me_friendship_request();

    @Nullable
    public abstract String remark();

    /**
     * The user as a non-friend, with the remark kept for them.
     */
    public static NonFriend compose(UserInfoModel user, UserExtraInfo extra) {
        VipCheck vip = user instanceof VipCheck ? (VipCheck) user : null;
        ExtraVariable ext = user instanceof ExtraVariable ? (ExtraVariable) user : null;
        FriendRequestRecord requests = user instanceof FriendRequestRecord ? (FriendRequestRecord) user : null;
        return new AutoValue_NonFriend(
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
                requests == null ? null : requests.from_me_friendship_request(),
                requests == null ? null : requests.to_me_friendship_request(),
                extra.remark());
    }

    public static NonFriend setVip(NonFriend nonFriend, VipInfo vipInfo) {
        return new AutoValue_NonFriend(
                nonFriend.uid(),
                nonFriend.id(),
                nonFriend.username(),
                nonFriend.gender(),
                nonFriend.country(),
                nonFriend.province(),
                nonFriend.city(),
                nonFriend.avatar_url(),
                nonFriend.signature(),
                nonFriend.birthday(),
                nonFriend.latest_location(),
                nonFriend.voice_url(),
                nonFriend.achievement_level(),
                nonFriend.is_follower(),
                nonFriend.level(),
                nonFriend.pendant_decoration_url(),
                nonFriend.background_decoration_url(),
                nonFriend.pendant_static_decoration_url(),
                nonFriend.pendant_decoration_small_url(),
                true,
                vipInfo.vip_icon_url(),
                vipInfo.vip_level(),
                vipInfo.vip_icon_scale(),
                nonFriend.feature_images(),
                nonFriend.achievements(),
                nonFriend.room_live_id(),
                nonFriend.pretty_id(),
                nonFriend.is_ban(),
                nonFriend.is_cancel(),
                nonFriend.is_official(),
                nonFriend.meet_avatar_url(),
                nonFriend.meet_rank_score(),
                nonFriend.meet_dresssing_screen(),
                nonFriend.marriage(),
                nonFriend.username_effect(),
                nonFriend.username_cool(),
                nonFriend.username_gold(),
                nonFriend.family(),
                nonFriend.ai_list(),
                nonFriend.is_ai(),
                nonFriend.ai_info(),
                nonFriend.from_me_friendship_request(),
                nonFriend.to_me_friendship_request(),
                nonFriend.remark());
    }

    public static NonFriend setColorfulName(NonFriend nonFriend, List<String> usernameEffect) {
        return new AutoValue_NonFriend(
                nonFriend.uid(),
                nonFriend.id(),
                nonFriend.username(),
                nonFriend.gender(),
                nonFriend.country(),
                nonFriend.province(),
                nonFriend.city(),
                nonFriend.avatar_url(),
                nonFriend.signature(),
                nonFriend.birthday(),
                nonFriend.latest_location(),
                nonFriend.voice_url(),
                nonFriend.achievement_level(),
                nonFriend.is_follower(),
                nonFriend.level(),
                nonFriend.pendant_decoration_url(),
                nonFriend.background_decoration_url(),
                nonFriend.pendant_static_decoration_url(),
                nonFriend.pendant_decoration_small_url(),
                nonFriend.is_vip(),
                nonFriend.vip_icon_url(),
                nonFriend.vip_level(),
                nonFriend.vip_icon_scale(),
                nonFriend.feature_images(),
                nonFriend.achievements(),
                nonFriend.room_live_id(),
                nonFriend.pretty_id(),
                nonFriend.is_ban(),
                nonFriend.is_cancel(),
                nonFriend.is_official(),
                nonFriend.meet_avatar_url(),
                nonFriend.meet_rank_score(),
                nonFriend.meet_dresssing_screen(),
                nonFriend.marriage(),
                usernameEffect,
                nonFriend.username_cool(),
                nonFriend.username_gold(),
                nonFriend.family(),
                nonFriend.ai_list(),
                nonFriend.is_ai(),
                nonFriend.ai_info(),
                nonFriend.from_me_friendship_request(),
                nonFriend.to_me_friendship_request(),
                nonFriend.remark());
    }

    public static NonFriend setRoomLiveId(NonFriend nonFriend, long roomLiveId) {
        return new AutoValue_NonFriend(
                nonFriend.uid(),
                nonFriend.id(),
                nonFriend.username(),
                nonFriend.gender(),
                nonFriend.country(),
                nonFriend.province(),
                nonFriend.city(),
                nonFriend.avatar_url(),
                nonFriend.signature(),
                nonFriend.birthday(),
                nonFriend.latest_location(),
                nonFriend.voice_url(),
                nonFriend.achievement_level(),
                nonFriend.is_follower(),
                nonFriend.level(),
                nonFriend.pendant_decoration_url(),
                nonFriend.background_decoration_url(),
                nonFriend.pendant_static_decoration_url(),
                nonFriend.pendant_decoration_small_url(),
                nonFriend.is_vip(),
                nonFriend.vip_icon_url(),
                nonFriend.vip_level(),
                nonFriend.vip_icon_scale(),
                nonFriend.feature_images(),
                nonFriend.achievements(),
                roomLiveId,
                nonFriend.pretty_id(),
                nonFriend.is_ban(),
                nonFriend.is_cancel(),
                nonFriend.is_official(),
                nonFriend.meet_avatar_url(),
                nonFriend.meet_rank_score(),
                nonFriend.meet_dresssing_screen(),
                nonFriend.marriage(),
                nonFriend.username_effect(),
                nonFriend.username_cool(),
                nonFriend.username_gold(),
                nonFriend.family(),
                nonFriend.ai_list(),
                nonFriend.is_ai(),
                nonFriend.ai_info(),
                nonFriend.from_me_friendship_request(),
                nonFriend.to_me_friendship_request(),
                nonFriend.remark());
    }
}
