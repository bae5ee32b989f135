package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_BasicUser extends $AutoValue_BasicUser {

    public static final Parcelable.Creator<AutoValue_BasicUser> CREATOR = new Parcelable.Creator<AutoValue_BasicUser>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_BasicUser createFromParcel(Parcel in) {
            return new AutoValue_BasicUser(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
                    (DbLocation) in.readParcelable(DbLocation.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readFloat(),
                    in.readArrayList(String.class.getClassLoader()),
                    in.readArrayList(AchievementInfo.class.getClassLoader()),
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(String.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    (FamilyData) in.readParcelable(FamilyData.class.getClassLoader()),
                    in.readArrayList(AiUserInfo.class.getClassLoader()),
                    in.readInt() == 1,
                    (AiUserInfo) in.readParcelable(AiUserInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_BasicUser[] newArray(int size) {
            return new AutoValue_BasicUser[size];
        }
    };

    AutoValue_BasicUser(long uid, String id, String username, int gender, String country, String province, String city, String avatar_url, String signature, ZonedDateTime birthday, DbLocation latest_location, String voice_url, String achievement_level, Boolean is_follower, Integer level, String pendant_decoration_url, String background_decoration_url, String pendant_static_decoration_url, String pendant_decoration_small_url, Boolean is_vip, String vip_icon_url, int vip_level, float vip_icon_scale, List<String> feature_images, List<AchievementInfo> achievements, long room_live_id, String pretty_id, boolean is_ban, boolean is_cancel, boolean is_official, String meet_avatar_url, long meet_rank_score, String meet_dresssing_screen, String marriage, List<String> username_effect, boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list, boolean is_ai, AiUserInfo ai_info) {
        super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level, vip_icon_scale, feature_images, achievements, room_live_id, pretty_id, is_ban, is_cancel, is_official, meet_avatar_url, meet_rank_score, meet_dresssing_screen, marriage, username_effect, username_cool, username_gold, family, ai_list, is_ai, ai_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(id());
        dest.writeString(username());
        dest.writeInt(gender());
        if (country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(country());
        }
        if (province() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(province());
        }
        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(city());
        }
        if (avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar_url());
        }
        if (signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signature());
        }
        if (birthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(birthday());
        }
        dest.writeParcelable(latest_location(), flags);
        if (voice_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(voice_url());
        }
        if (achievement_level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(achievement_level());
        }
        if (is_follower() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_follower() ? 1 : 0);
        }
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(level());
        }
        if (pendant_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_decoration_url());
        }
        if (background_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(background_decoration_url());
        }
        if (pendant_static_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_static_decoration_url());
        }
        if (pendant_decoration_small_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_decoration_small_url());
        }
        if (is_vip() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_vip() ? 1 : 0);
        }
        if (vip_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(vip_icon_url());
        }
        dest.writeInt(vip_level());
        dest.writeFloat(vip_icon_scale());
        dest.writeList(feature_images());
        dest.writeList(achievements());
        dest.writeLong(room_live_id());
        if (pretty_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pretty_id());
        }
        dest.writeInt(is_ban() ? 1 : 0);
        dest.writeInt(is_cancel() ? 1 : 0);
        dest.writeInt(is_official() ? 1 : 0);
        if (meet_avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(meet_avatar_url());
        }
        dest.writeLong(meet_rank_score());
        if (meet_dresssing_screen() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(meet_dresssing_screen());
        }
        if (marriage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(marriage());
        }
        dest.writeList(username_effect());
        dest.writeInt(username_cool() ? 1 : 0);
        dest.writeInt(username_gold() ? 1 : 0);
        dest.writeParcelable(family(), flags);
        dest.writeList(ai_list());
        dest.writeInt(is_ai() ? 1 : 0);
        dest.writeParcelable(ai_info(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
