package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.CommentUser;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class FeedBusinessUser implements UserInfoModel, VipCheck, ExtraVariable, Parcelable {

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

    public abstract boolean is_friend();

    public abstract boolean has_followed();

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
    public abstract String category();

    public abstract int feed_count();

    public static TypeAdapter<FeedBusinessUser> typeAdapter(Gson gson) {
        return new AutoValue_FeedBusinessUser.GsonTypeAdapter(gson);
    }

    public static FeedBusinessUser createFrom(ApiUser user) {
        return new AutoValue_FeedBusinessUser(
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
                user.is_friend(),
                user.has_followed(),
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                user.feature_images(),
                user.achievements(),
                user.room_live_id(),
                user.pretty_id(),
                user.is_ban(),
                user.is_cancel(),
                user.is_official(),
                user.meet_avatar_url(),
                user.meet_rank_score(),
                user.meet_dresssing_screen(),
                user.marriage(),
                user.username_effect(),
                user.username_cool(),
                user.username_gold(),
                user.family(),
                user.ai_list(),
                user.is_ai(),
                user.ai_info(),
                null,
                0);
    }

    public static FeedBusinessUser updateName(FeedBusinessUser user, String username) {
        return new AutoValue_FeedBusinessUser(
                user.uid(),
                user.id(),
                username,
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
                user.is_friend(),
                user.has_followed(),
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                user.feature_images(),
                user.achievements(),
                user.room_live_id(),
                user.pretty_id(),
                user.is_ban(),
                user.is_cancel(),
                user.is_official(),
                user.meet_avatar_url(),
                user.meet_rank_score(),
                user.meet_dresssing_screen(),
                user.marriage(),
                user.username_effect(),
                user.username_cool(),
                user.username_gold(),
                user.family(),
                user.ai_list(),
                user.is_ai(),
                user.ai_info(),
                user.category(),
                user.feed_count());
    }

    public static FeedBusinessUser updateHasFollowed(FeedBusinessUser user) {
        return new AutoValue_FeedBusinessUser(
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
                user.is_friend(),
                true,
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                user.feature_images(),
                user.achievements(),
                user.room_live_id(),
                user.pretty_id(),
                user.is_ban(),
                user.is_cancel(),
                user.is_official(),
                user.meet_avatar_url(),
                user.meet_rank_score(),
                user.meet_dresssing_screen(),
                user.marriage(),
                user.username_effect(),
                user.username_cool(),
                user.username_gold(),
                user.family(),
                user.ai_list(),
                user.is_ai(),
                user.ai_info(),
                user.category(),
                user.feed_count());
    }

    public static FeedBusinessUser updateDeleteFollowing(FeedBusinessUser user) {
        return new AutoValue_FeedBusinessUser(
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
                user.is_friend(),
                false,
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                user.feature_images(),
                user.achievements(),
                user.room_live_id(),
                user.pretty_id(),
                user.is_ban(),
                user.is_cancel(),
                user.is_official(),
                user.meet_avatar_url(),
                user.meet_rank_score(),
                user.meet_dresssing_screen(),
                user.marriage(),
                user.username_effect(),
                user.username_cool(),
                user.username_gold(),
                user.family(),
                user.ai_list(),
                user.is_ai(),
                user.ai_info(),
                user.category(),
                user.feed_count());
    }

    /**
     * The author of a comment, as far as the comment tells of them.
     */
    public static FeedBusinessUser createFrom(CommentUser user) {
        return new AutoValue_FeedBusinessUser(
                user.uid(),
                String.valueOf(user.uid()),
                user.username(),
                user.gender(),
                null,
                null,
                null,
                user.avatar_url(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                user.pendant_decoration_url(),
                null,
                null,
                user.pendant_decoration_small_url(),
                false,
                false,
                user.is_vip(),
                user.vip_icon_url(),
                user.vip_level(),
                user.vip_icon_scale(),
                null,
                user.achievements(),
                0L,
                null,
                false,
                false,
                false,
                null,
                0L,
                null,
                null,
                user.username_effect(),
                user.username_cool(),
                user.username_gold(),
                null,
                null,
                user.is_ai(),
                user.ai_info(),
                null,
                0);
    }

    /**
     * The signed-in user as a feed's author, with the VIP state given apart (Self has none).
     */
    public static FeedBusinessUser createFrom(Self self, boolean isVip, String vipIconUrl, int vipLevel, float vipIconScale) {
        return new AutoValue_FeedBusinessUser(
                self.uid(),
                self.id(),
                self.username(),
                self.gender(),
                self.country(),
                self.province(),
                self.city(),
                self.avatar_url(),
                self.signature(),
                self.birthday(),
                self.latest_location(),
                self.voice_url(),
                self.achievement_level(),
                self.is_follower(),
                self.level(),
                self.pendant_decoration_url(),
                self.background_decoration_url(),
                self.pendant_static_decoration_url(),
                self.pendant_decoration_small_url(),
                false,
                false,
                isVip,
                vipIconUrl,
                vipLevel,
                vipIconScale,
                self.feature_images(),
                self.achievements(),
                self.room_live_id(),
                self.pretty_id(),
                self.is_ban(),
                self.is_cancel(),
                self.is_official(),
                self.meet_avatar_url(),
                self.meet_rank_score(),
                self.meet_dresssing_screen(),
                self.marriage(),
                self.username_effect(),
                self.username_cool(),
                self.username_gold(),
                self.family(),
                self.ai_list(),
                self.is_ai(),
                self.ai_info(),
                null,
                0);
    }
}
