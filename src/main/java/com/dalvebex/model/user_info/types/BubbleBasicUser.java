package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BubbleResult;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class BubbleBasicUser implements UserInfoModel, VipCheck, ExtraVariable, Parcelable, RelationshipInfo {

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
    public abstract BubbleLocation location();

    @Nullable
    public abstract BubbleResult bubble();

    @Nullable
    public abstract List<String> tags();

    @Nullable
    public abstract List<String> often_play_games();

    public static TypeAdapter<BubbleBasicUser> typeAdapter(Gson gson) {
        return new AutoValue_BubbleBasicUser.GsonTypeAdapter(gson);
    }

    /**
     * A copy whose location shows the given city name.
     */
    public static BubbleBasicUser updateLocation(BubbleBasicUser user, String city) {
        BubbleLocation location = user.location();
        return new AutoValue_BubbleBasicUser(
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
                location == null ? BubbleLocation.create(city, 0f, 0f, null, null) : BubbleLocation.create(city, location.lat(), location.lon(), location.created_at(), location.updated_at()),
                user.bubble(),
                user.tags(),
                user.often_play_games());
    }
}
