/*
 * Turns a NonFriend value into an Android Parcel and back. CREATOR rebuilds an instance by reading
 * fields in exactly the order writeToParcel writes them. The constructor passes every value
 * unchanged to the superclass. Nullable strings, the birthday and the boxed Boolean and Integer
 * fields each start with an int marker: 0 means a value follows and 1 means null. Primitives,
 * lists and nested parcelables are written with no marker. Any field added, removed or moved on
 * one side must be mirrored on the other, or every later read picks up the wrong data.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_NonFriend extends $AutoValue_NonFriend {
    /**
     * Parcel uses this creator to build instances; the reads in createFromParcel must match
     * writeToParcel field for field.
     */
    public static final Parcelable.Creator<AutoValue_NonFriend> CREATOR = new Parcelable.Creator<AutoValue_NonFriend>() {
        public AutoValue_NonFriend createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so these reads run in the same order as
            // the writes. For example, a null country is written as the marker 1 with no string.
            // The reader sees 1, passes null and reads nothing more, so the next int is province's
            // marker. For is_follower, the input 0,1 becomes Boolean true, and a single 1 becomes
            // null.
            return new AutoValue_NonFriend(
            in.readLong(), 
            in.readString(), 
            in.readString(), 
            in.readInt(), 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? (ZonedDateTime) in.readSerializable() : null, 
            (DbLocation) in.readParcelable(DbLocation.class.getClassLoader()), 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? (in.readInt() == 1) : null , 
            (in.readInt() == 0) ? in.readInt() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? (in.readInt() == 1) : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            in.readInt(), 
            in.readFloat(), 
            in.readArrayList(String.class.getClassLoader()), 
            in.readArrayList(AchievementInfo.class.getClassLoader()), 
            in.readLong(), 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 1), 
            (in.readInt() == 1), 
            (in.readInt() == 1), 
            (in.readInt() == 0) ? in.readString() : null , 
            in.readLong(), 
            (in.readInt() == 0) ? in.readString() : null , 
            (in.readInt() == 0) ? in.readString() : null , 
            in.readArrayList(String.class.getClassLoader()), 
            (in.readInt() == 1), 
            (in.readInt() == 1), 
            (FamilyData) in.readParcelable(FamilyData.class.getClassLoader()), 
            in.readArrayList(AiUserInfo.class.getClassLoader()), 
            (in.readInt() == 1), 
            (AiUserInfo) in.readParcelable(AiUserInfo.class.getClassLoader()), 
            (FriendRequest) in.readParcelable(FriendRequest.class.getClassLoader()), 
            (FriendRequest) in.readParcelable(FriendRequest.class.getClassLoader()), 
            (in.readInt() == 0) ? in.readString() : null );
        }

        // Parcel calls this for typed arrays; the slots start as null.
        public AutoValue_NonFriend[] newArray(int size) {
            return new AutoValue_NonFriend[size];
        }
    };


    /**
     * Package-private, so instances come from this file's creator or from code in the same
     * package. Every argument goes straight to the superclass constructor in the same order.
     */
    AutoValue_NonFriend(
        final long uid,
        final String id,
        final String username,
        final int gender,
        final String country,
        final String province,
        final String city,
        final String avatar_url,
        final String signature,
        final ZonedDateTime birthday,
        final DbLocation latest_location,
        final String voice_url,
        final String achievement_level,
        final Boolean is_follower,
        final Integer level,
        final String pendant_decoration_url,
        final String background_decoration_url,
        final String pendant_static_decoration_url,
        final String pendant_decoration_small_url,
        final Boolean is_vip,
        final String vip_icon_url,
        final int vip_level,
        final float vip_icon_scale,
        final List<String> feature_images,
        final List<AchievementInfo> achievements,
        final long room_live_id,
        final String pretty_id,
        final boolean is_ban,
        final boolean is_cancel,
        final boolean is_official,
        final String meet_avatar_url,
        final long meet_rank_score,
        final String meet_dresssing_screen,
        final String marriage,
        final List<String> username_effect,
        final boolean username_cool,
        final boolean username_gold,
        final FamilyData family,
        final List<AiUserInfo> ai_list,
        final boolean is_ai,
        final AiUserInfo ai_info,
        final FriendRequest from_me_friendship_request,
        final FriendRequest to_me_friendship_request,
        final String remark) {
        super(uid,
            id,
            username,
            gender,
            country,
            province,
            city,
            avatar_url,
            signature,
            birthday,
            latest_location,
            voice_url,
            achievement_level,
            is_follower,
            level,
            pendant_decoration_url,
            background_decoration_url,
            pendant_static_decoration_url,
            pendant_decoration_small_url,
            is_vip,
            vip_icon_url,
            vip_level,
            vip_icon_scale,
            feature_images,
            achievements,
            room_live_id,
            pretty_id,
            is_ban,
            is_cancel,
            is_official,
            meet_avatar_url,
            meet_rank_score,
            meet_dresssing_screen,
            marriage,
            username_effect,
            username_cool,
            username_gold,
            family,
            ai_list,
            is_ai,
            ai_info,
            from_me_friendship_request,
            to_me_friendship_request,
            remark);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first four fields, uid, id, username and gender, carry no null marker, which matches
        // the first four unguarded reads in createFromParcel.
        dest.writeLong(this.uid());
        dest.writeString(this.id());
        dest.writeString(this.username());
        dest.writeInt(this.gender());
        // Each nullable field writes 1 when null, or 0 followed by the value. The reader branches
        // on this marker.
        if (country() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.country());
        }
        if (province() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.province());
        }
        if (city() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.city());
        }
        if (avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.avatar_url());
        }
        if (signature() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.signature());
        }
        // The birthday goes through Java serialization, and the reader casts the result back to
        // ZonedDateTime.
        if (birthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.birthday());
        }
        // This nested parcelable uses the same flags and has no marker of its own, so the reader
        // calls readParcelable directly.
        dest.writeParcelable(this.latest_location(), flags);
        if (voice_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.voice_url());
        }
        if (achievement_level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.achievement_level());
        }
        // The boxed Boolean takes two ints when present: 0, then 1 or 0. So true is written as
        // 0,1, false as 0,0 and null as a single 1.
        if (is_follower() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.is_follower() ? 1 : 0 );
        }
        // The boxed Integer takes two ints when present: level 7 is written as 0,7, and null as a
        // single 1.
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.level());
        }
        if (pendant_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.pendant_decoration_url());
        }
        if (background_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.background_decoration_url());
        }
        if (pendant_static_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.pendant_static_decoration_url());
        }
        if (pendant_decoration_small_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.pendant_decoration_small_url());
        }
        if (is_vip() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.is_vip() ? 1 : 0 );
        }
        if (vip_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.vip_icon_url());
        }
        // vip_level and vip_icon_scale are primitives, so they are always written and read without
        // a marker.
        dest.writeInt(this.vip_level());
        dest.writeFloat(this.vip_icon_scale());
        // Lists are written with writeList and read back with readArrayList, using the element
        // type's class loader.
        dest.writeList(this.feature_images());
        dest.writeList(this.achievements());
        dest.writeLong(this.room_live_id());
        if (pretty_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.pretty_id());
        }
        // Primitive booleans are written as 1 or 0 with no marker, and the reader compares the
        // value with 1.
        dest.writeInt(this.is_ban() ? 1 : 0 );
        dest.writeInt(this.is_cancel() ? 1 : 0 );
        dest.writeInt(this.is_official() ? 1 : 0 );
        if (meet_avatar_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.meet_avatar_url());
        }
        dest.writeLong(this.meet_rank_score());
        if (meet_dresssing_screen() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.meet_dresssing_screen());
        }
        if (marriage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.marriage());
        }
        dest.writeList(this.username_effect());
        dest.writeInt(this.username_cool() ? 1 : 0 );
        dest.writeInt(this.username_gold() ? 1 : 0 );
        // family, ai_info and both friend requests are nested parcelables that receive the
        // caller's flags. ai_list is a list and is written with writeList.
        dest.writeParcelable(this.family(), flags);
        dest.writeList(this.ai_list());
        dest.writeInt(this.is_ai() ? 1 : 0 );
        dest.writeParcelable(this.ai_info(), flags);
        dest.writeParcelable(this.from_me_friendship_request(), flags);
        dest.writeParcelable(this.to_me_friendship_request(), flags);
        // remark is the last field, so it must stay the last read in createFromParcel.
        if (remark() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.remark());
        }
    }

    /**
     * Returns 0 because no file descriptors are reported among the parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
