package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalvebex.model.achievement.types.AchievementInfo;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_AiUserInfo extends $AutoValue_AiUserInfo {

    public static final Parcelable.Creator<AutoValue_AiUserInfo> CREATOR = new Parcelable.Creator<AutoValue_AiUserInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_AiUserInfo createFromParcel(Parcel in) {
            return new AutoValue_AiUserInfo(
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
                    (AiUserInfo) in.readParcelable(AiUserInfo.class.getClassLoader()),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
                    in.readInt() == 1,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readArrayList(SkillInfo.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_AiUserInfo[] newArray(int size) {
            return new AutoValue_AiUserInfo[size];
        }
    };

    AutoValue_AiUserInfo(List<String> feature_images, List<AchievementInfo> achievements, long room_live_id, String pretty_id, boolean is_ban, boolean is_cancel, boolean is_official, String meet_avatar_url, long meet_rank_score, String meet_dresssing_screen, String marriage, List<String> username_effect, boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list, boolean is_ai, AiUserInfo ai_info, String ai_id, String name, String pendant_decoration_url, int gender, String avatar_url, String background_url, String desc, String background_txt, int days, String coin_amount, long uid, String level, String level_icon, String level_color, String voice_url, ZonedDateTime birthday, boolean is_friend, long remain_seconds, String signature, int age, List<SkillInfo> skill, boolean can_room_at, boolean can_super_feed_at, int vip_level, String constellation) {
        super(feature_images, achievements, room_live_id, pretty_id, is_ban, is_cancel, is_official, meet_avatar_url, meet_rank_score, meet_dresssing_screen, marriage, username_effect, username_cool, username_gold, family, ai_list, is_ai, ai_info, ai_id, name, pendant_decoration_url, gender, avatar_url, background_url, desc, background_txt, days, coin_amount, uid, level, level_icon, level_color, voice_url, birthday, is_friend, remain_seconds, signature, age, skill, can_room_at, can_super_feed_at, vip_level, constellation);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(ai_id());
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (pendant_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_decoration_url());
        }
        dest.writeInt(gender());
        dest.writeString(avatar_url());
        if (background_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(background_url());
        }
        if (desc() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(desc());
        }
        if (background_txt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(background_txt());
        }
        dest.writeInt(days());
        if (coin_amount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(coin_amount());
        }
        dest.writeLong(uid());
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(level());
        }
        if (level_icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(level_icon());
        }
        if (level_color() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(level_color());
        }
        if (voice_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(voice_url());
        }
        if (birthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(birthday());
        }
        dest.writeInt(is_friend() ? 1 : 0);
        dest.writeLong(remain_seconds());
        if (signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signature());
        }
        dest.writeInt(age());
        dest.writeList(skill());
        dest.writeInt(can_room_at() ? 1 : 0);
        dest.writeInt(can_super_feed_at() ? 1 : 0);
        dest.writeInt(vip_level());
        if (constellation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(constellation());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
