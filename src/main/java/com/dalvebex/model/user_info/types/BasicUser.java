package com.dalvebex.model.user_info.types;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class BasicUser implements UserInfoModel, VipCheck, ExtraVariable, Parcelable {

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

    public static TypeAdapter<BasicUser> typeAdapter(Gson gson) {
        return new AutoValue_BasicUser.GsonTypeAdapter(gson);
    }

    /**
     * An empty user, for rows that show no one.
     */
    public static BasicUser fake() {
        return new AutoValue_BasicUser(
                0L,
                "",
                "",
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0f,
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
                null);
    }

    /**
     * An otherwise empty user shown under the given name.
     */
    public static BasicUser fake(String username) {
        return new AutoValue_BasicUser(
                0L,
                "",
                username,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0f,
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
                null);
    }

    /**
     * The AI character as a user.
     */
    public static BasicUser fake(AiUserInfo ai) {
        return new AutoValue_BasicUser(
                ai.uid(),
                String.valueOf(ai.uid()),
                ai.name() == null ? "" : ai.name(),
                ai.gender(),
                null,
                null,
                null,
                ai.avatar_url(),
                ai.signature(),
                ai.birthday(),
                null,
                ai.voice_url(),
                null,
                null,
                null,
                ai.pendant_decoration_url(),
                null,
                null,
                null,
                null,
                null,
                ai.vip_level(),
                0f,
                ai.feature_images(),
                ai.achievements(),
                ai.room_live_id(),
                ai.pretty_id(),
                ai.is_ban(),
                ai.is_cancel(),
                ai.is_official(),
                ai.meet_avatar_url(),
                ai.meet_rank_score(),
                ai.meet_dresssing_screen(),
                ai.marriage(),
                ai.username_effect(),
                ai.username_cool(),
                ai.username_gold(),
                ai.family(),
                ai.ai_list(),
                true,
                ai);
    }

    /**
     * The current user as others see them, with the VIP state the app holds.
     */
    public static BasicUser fakeSelf(Self self, boolean isVip, String vipIconUrl, int vipLevel, float vipIconScale) {
        return new AutoValue_BasicUser(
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
                self.ai_info());
    }
}
