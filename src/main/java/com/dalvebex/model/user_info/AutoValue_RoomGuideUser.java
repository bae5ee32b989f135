/*
 * Parcelable pairing of a BasicUser, a RoomInfo and a list of string tags; the two nested objects
 * are flattened by their own Parcelable code and the tags as a list.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

final class AutoValue_RoomGuideUser extends $AutoValue_RoomGuideUser {

    AutoValue_RoomGuideUser(final BasicUser user, final RoomInfo room_info, final List<String> tags) {
        super(user, room_info, tags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed unchanged to the nested objects' own writeToParcel.
        dest.writeParcelable(user(), flags);
        dest.writeParcelable(room_info(), flags);
        dest.writeList(tags());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_RoomGuideUser> CREATOR = new Parcelable.Creator<AutoValue_RoomGuideUser>() {
        @Override
        public AutoValue_RoomGuideUser createFromParcel(Parcel in) {
            return new AutoValue_RoomGuideUser(
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    (RoomInfo) in.readParcelable(RoomInfo.class.getClassLoader()),
                    in.readArrayList(String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RoomGuideUser[] newArray(int size) {
            return new AutoValue_RoomGuideUser[size];
        }
    };

}
