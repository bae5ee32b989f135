/*
 * Parcels a sender profile of eighteen fields so it can travel between Android components.
 * writeToParcel and CREATOR.createFromParcel walk the fields in the same order; a change to one
 * order must be mirrored in the other, or every later field is read from the wrong bytes. Nullable
 * strings, the Long meet_rank_score and the Boolean is_vip each get an int flag first (0 present,
 * 1 null). Primitive booleans become 1 or 0, nested objects use their own Parcelable form, and the
 * two lists go through writeList.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.FamilyData;

import java.util.List;

final class AutoValue_SenderInfo extends $AutoValue_SenderInfo {

    AutoValue_SenderInfo(
            final Long uid,
            final String username,
            final String avatar_url,
            final Boolean is_vip,
            final AchievementInfo achievements,
            final String pendant_static_decoration_url,
            final String meet_avatar_url,
            final Long meet_rank_score,
            final List<String> username_effect,
            final int gender,
            final int vip_level,
            final boolean username_cool,
            final boolean username_gold,
            final CpLevelInfo cp_info,
            final String vip_icon_url,
            final float vip_icon_scale,
            final FamilyData family,
            final List<AiUserInfo> ai_list) {
        super(uid, username, avatar_url, is_vip, achievements, pendant_static_decoration_url, meet_avatar_url, meet_rank_score, username_effect, gender, vip_level, username_cool, username_gold, cp_info, vip_icon_url, vip_icon_scale, family, ai_list);
    }

    public static final Parcelable.Creator<AutoValue_SenderInfo> CREATOR = new Parcelable.Creator<AutoValue_SenderInfo>() {
        @Override
        public AutoValue_SenderInfo createFromParcel(Parcel in) {
            // Each argument reads one field in write order; the class loaders passed in let
            // readParcelable and readArrayList rebuild AchievementInfo, CpLevelInfo, FamilyData
            // and AiUserInfo instances.
            return new AutoValue_SenderInfo(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    (AchievementInfo) in.readParcelable(AchievementInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readArrayList(java.lang.String.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    (CpLevelInfo) in.readParcelable(CpLevelInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readFloat(),
                    (FamilyData) in.readParcelable(FamilyData.class.getClassLoader()),
                    in.readArrayList(AiUserInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_SenderInfo[] newArray(int size) {
            return new AutoValue_SenderInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(username());
        dest.writeString(avatar_url());
        // is_vip uses two ints, a presence flag and then 1 or 0, so true is written as 0,1, false
        // as 0,0 and null as just 1; reading checks the flag and then compares the value with 1.
        if (is_vip() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(is_vip() ? 1 : 0);
        }
        // writeParcelable records the object's class name so the reading side can re-create it
        // with the class loader it supplies.
        dest.writeParcelable(achievements(), flags);
        if (pendant_static_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_static_decoration_url());
        }
        if (meet_avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(meet_avatar_url());
        }
        if (meet_rank_score() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(meet_rank_score());
        }
        // writeList stores each element with a type tag, which readArrayList uses to rebuild the
        // list.
        dest.writeList(username_effect());
        dest.writeInt(gender());
        dest.writeInt(vip_level());
        // Primitive booleans need no flag: true is written as 1 and false as 0, and they are read
        // back by comparing with 1.
        dest.writeInt(username_cool() ? 1 : 0);
        dest.writeInt(username_gold() ? 1 : 0);
        dest.writeParcelable(cp_info(), flags);
        if (vip_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(vip_icon_url());
        }
        // The float is written as is and read by readFloat in the same position.
        dest.writeFloat(vip_icon_scale());
        dest.writeParcelable(family(), flags);
        dest.writeList(ai_list());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
