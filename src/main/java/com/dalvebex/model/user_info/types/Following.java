package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.contact.types.ContactUser;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.model.vip.VipInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class Following implements UserInfoModel, VipCheck, ExtraVariable, UserExtraModel, Parcelable {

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

    public abstract FollowingInfo followingInfo();

    @Nullable
    public abstract String channel();

    @Nullable
    public abstract String addressName();

    /**
     * The followed user composed with its following row and the remark kept for it.
     */
    public static Following compose(UserInfoModel user, FollowingInfo followingInfo, UserExtraInfo extra) {
        VipCheck vip = user instanceof VipCheck ? (VipCheck) user : null;
        ExtraVariable ext = user instanceof ExtraVariable ? (ExtraVariable) user : null;
        return new AutoValue_Following(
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
                followingInfo,
                null,
                null);
    }

    public static Following createFrom(ApiUser apiUser, UserExtraInfo extra) {
        return compose(apiUser, FollowingInfo.builder().uid(apiUser.uid()).build(), extra);
    }

    public static Following createFrom(Follower follower, UserExtraInfo extra) {
        return new AutoValue_Following(
                follower.uid(),
                String.valueOf(follower.id()),
                follower.username(),
                follower.gender(),
                follower.country(),
                follower.province(),
                follower.city(),
                follower.avatar_url(),
                follower.signature(),
                follower.birthday(),
                null,
                follower.voice_url(),
                null,
                null,
                null,
                follower.pendant_decoration_url(),
                null,
                null,
                null,
                follower.is_vip(),
                follower.vip_icon_url(),
                follower.vip_level(),
                follower.vip_icon_scale(),
                null,
                null,
                0L,
                null,
                false,
                false,
                false,
                null,
                0L,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                extra.remark(),
                FollowingInfo.builder().uid(follower.uid()).build(),
                follower.channel(),
                null);
    }

    /**
     * A contact who uses the app, shown under the name the address book gives them.
     */
    public static Following createFromContact(ContactUser contactUser, String addressName) {
        ContactUser.Contact user = contactUser.user();
        return new AutoValue_Following(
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
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                null,
                null,
                0L,
                null,
                false,
                false,
                false,
                null,
                0L,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                FollowingInfo.builder().uid(user.uid()).build(),
                null,
                addressName);
    }

    public static Following createFromRecommend(RecommendedUser user) {
        return new AutoValue_Following(
                user.uid(),
                String.valueOf(user.uid()),
                user.username(),
                user.gender(),
                null,
                null,
                null,
                user.avatar_url(),
                null,
                user.birthday(),
                null,
                user.voice_url(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                user.is_vip(),
                null,
                0,
                0f,
                null,
                null,
                user.room_live_id(),
                null,
                false,
                false,
                false,
                null,
                0L,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                FollowingInfo.builder().uid(user.uid()).build(),
                null,
                null);
    }

    public static Following setVip(Following following, VipInfo vipInfo) {
        return new AutoValue_Following(
                following.uid(),
                following.id(),
                following.username(),
                following.gender(),
                following.country(),
                following.province(),
                following.city(),
                following.avatar_url(),
                following.signature(),
                following.birthday(),
                following.latest_location(),
                following.voice_url(),
                following.achievement_level(),
                following.is_follower(),
                following.level(),
                following.pendant_decoration_url(),
                following.background_decoration_url(),
                following.pendant_static_decoration_url(),
                following.pendant_decoration_small_url(),
                true,
                vipInfo.vip_icon_url(),
                vipInfo.vip_level(),
                vipInfo.vip_icon_scale(),
                following.feature_images(),
                following.achievements(),
                following.room_live_id(),
                following.pretty_id(),
                following.is_ban(),
                following.is_cancel(),
                following.is_official(),
                following.meet_avatar_url(),
                following.meet_rank_score(),
                following.meet_dresssing_screen(),
                following.marriage(),
                following.username_effect(),
                following.username_cool(),
                following.username_gold(),
                following.family(),
                following.ai_list(),
                following.is_ai(),
                following.ai_info(),
                following.remark(),
                following.followingInfo(),
                following.channel(),
                following.addressName());
    }

    public static Following setColorfulName(Following following, List<String> usernameEffect) {
        return new AutoValue_Following(
                following.uid(),
                following.id(),
                following.username(),
                following.gender(),
                following.country(),
                following.province(),
                following.city(),
                following.avatar_url(),
                following.signature(),
                following.birthday(),
                following.latest_location(),
                following.voice_url(),
                following.achievement_level(),
                following.is_follower(),
                following.level(),
                following.pendant_decoration_url(),
                following.background_decoration_url(),
                following.pendant_static_decoration_url(),
                following.pendant_decoration_small_url(),
                following.is_vip(),
                following.vip_icon_url(),
                following.vip_level(),
                following.vip_icon_scale(),
                following.feature_images(),
                following.achievements(),
                following.room_live_id(),
                following.pretty_id(),
                following.is_ban(),
                following.is_cancel(),
                following.is_official(),
                following.meet_avatar_url(),
                following.meet_rank_score(),
                following.meet_dresssing_screen(),
                following.marriage(),
                usernameEffect,
                following.username_cool(),
                following.username_gold(),
                following.family(),
                following.ai_list(),
                following.is_ai(),
                following.ai_info(),
                following.remark(),
                following.followingInfo(),
                following.channel(),
                following.addressName());
    }
}
