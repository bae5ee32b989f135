/*
 * Lets a Following value travel through an Android Parcel by writing its fields in one fixed
 * sequence and rebuilding the object by reading them back in the same sequence. writeToParcel and
 * the CREATOR's createFromParcel form a pair: the parcel carries no field names, so each read must
 * match the type and position of the corresponding write. Most string fields, the birthday, and
 * the boxed Boolean and Integer fields are preceded by an int flag. A flag of 1 means null with
 * nothing after it, and 0 means a value follows. id, username, primitives, lists and nested
 * parcelables are written without a flag.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete Following used on the parceling path; its constructor only forwards every value to the
 * superclass.
 */
final class AutoValue_Following extends $AutoValue_Following {

    /**
     * Android looks up this static CREATOR field to unparcel the class. Java evaluates constructor
     * arguments from left to right, so each in.read call consumes exactly the slot that
     * writeToParcel filled at that position. Reordering the arguments or the writes shifts every
     * field after the change.
     */
    public static final Parcelable.Creator<AutoValue_Following> CREATOR = new Parcelable.Creator<AutoValue_Following>() {
        // Each flagged field reads the int first, then reads the value only when the flag is 0.
        // Example: a null country was written as 1 alone, so the read gives null and the next
        // readInt moves on to the province flag. A city of "Lyon" was written as 0 then the
        // string, so both are read. Flagged Booleans decode their stored int as value == 1.
        @Override
        public AutoValue_Following createFromParcel(Parcel in) {
            return new AutoValue_Following(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    (in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null),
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
                    (AiUserInfo) in.readParcelable(AiUserInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (FollowingInfo) in.readParcelable(FollowingInfo.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        // Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
        // for typed arrays.
        @Override
        public AutoValue_Following[] newArray(int size) {
            return new AutoValue_Following[size];
        }
    };

    AutoValue_Following(long uid, String id, String username, int gender, String country, String province, String city, String avatar_url, String signature, ZonedDateTime birthday, DbLocation latest_location, String voice_url, String achievement_level, Boolean is_follower, Integer level, String pendant_decoration_url, String background_decoration_url, String pendant_static_decoration_url, String pendant_decoration_small_url, Boolean is_vip, String vip_icon_url, int vip_level, float vip_icon_scale, List<String> feature_images, List<AchievementInfo> achievements, long room_live_id, String pretty_id, boolean is_ban, boolean isCancel, boolean isOfficial, String meetAvatarUrl, long meetRankScore, String meet_dresssing_screen, String marriage, List<String> username_effect, boolean username_cool, boolean username_gold, FamilyData family, List<AiUserInfo> ai_list, boolean isAi, AiUserInfo aiInfo, String remark, FollowingInfo followingInfo, String channel, String addressName) {
        super(uid, id, username, gender, country, province, city, avatar_url, signature, birthday, latest_location, voice_url, achievement_level, is_follower, level, pendant_decoration_url, background_decoration_url, pendant_static_decoration_url, pendant_decoration_small_url, is_vip, vip_icon_url, vip_level, vip_icon_scale, feature_images, achievements, room_live_id, pretty_id, is_ban, isCancel, isOfficial, meetAvatarUrl, meetRankScore, meet_dresssing_screen, marriage, username_effect, username_cool, username_gold, family, ai_list, isAi, aiInfo, remark, followingInfo, channel, addressName);
    }

    /**
     * The write order here is the contract with createFromParcel; adding or moving a field means
     * changing both at the same position. flags is passed on only to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        // id and username are written without a null flag; writeString records null itself, and
        // readString gives it back as null.
        dest.writeString(id());
        dest.writeString(username());
        dest.writeInt(gender());
        {
            final String $value = country();
            // Flag 1 marks null and is the only thing written; flag 0 is followed by the string.
            // The same pattern repeats for the other flagged fields below.
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = province();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = city();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = avatar_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = signature();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final ZonedDateTime $value = birthday();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                // ZonedDateTime is Serializable, so it travels through Java serialization inside
                // the parcel and is cast back on read.
                dest.writeSerializable($value);
            }
        }
        // writeParcelable stores the class name with the object, or a null marker, which is why
        // the reader passes DbLocation's class loader to readParcelable.
        dest.writeParcelable(latest_location(), flags);
        {
            final String $value = voice_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = achievement_level();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final Boolean $value = is_follower();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                // A present Boolean takes two ints: the 0 flag, then 1 for true or 0 for false.
                // createFromParcel turns the second int back into a Boolean with == 1.
                dest.writeInt($value ? 1 : 0);
            }
        }
        {
            final Integer $value = level();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                // The Integer is unboxed into a plain int after the 0 flag and read back with
                // readInt.
                dest.writeInt($value);
            }
        }
        {
            final String $value = pendant_decoration_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = background_decoration_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = pendant_static_decoration_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = pendant_decoration_small_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final Boolean $value = is_vip();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeInt($value ? 1 : 0);
            }
        }
        {
            final String $value = vip_icon_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        // vip_level and vip_icon_scale are primitives, so they are written with no flag and always
        // occupy their slot.
        dest.writeInt(vip_level());
        dest.writeFloat(vip_icon_scale());
        // writeList records each element along with its type, so readArrayList on the other side
        // needs a class loader that can resolve String or AchievementInfo elements.
        dest.writeList(feature_images());
        dest.writeList(achievements());
        dest.writeLong(room_live_id());
        {
            final String $value = pretty_id();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        // Primitive booleans take one int each, 1 for true and 0 for false, with no null flag.
        dest.writeInt(is_ban() ? 1 : 0);
        dest.writeInt(is_cancel() ? 1 : 0);
        dest.writeInt(is_official() ? 1 : 0);
        {
            final String $value = meet_avatar_url();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        dest.writeLong(meet_rank_score());
        {
            final String $value = meet_dresssing_screen();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = marriage();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        dest.writeList(username_effect());
        dest.writeInt(username_cool() ? 1 : 0);
        dest.writeInt(username_gold() ? 1 : 0);
        // family, ai_info and followingInfo may be null; writeParcelable handles that itself, so
        // no flag precedes them.
        dest.writeParcelable(family(), flags);
        dest.writeList(ai_list());
        dest.writeInt(is_ai() ? 1 : 0);
        dest.writeParcelable(ai_info(), flags);
        {
            final String $value = remark();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        dest.writeParcelable(followingInfo(), flags);
        {
            final String $value = channel();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
        {
            final String $value = addressName();
            dest.writeInt($value == null ? 1 : 0);
            if ($value != null) {
                dest.writeString($value);
            }
        }
    }

    /**
     * Reports that the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
