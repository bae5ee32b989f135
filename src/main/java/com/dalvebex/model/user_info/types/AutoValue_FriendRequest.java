/*
 * Moves a friend request through an Android Parcel as three longs, id, uid and friend_uid,
 * followed by the int status. writeToParcel and CREATOR.createFromParcel use that same order, and
 * no null markers are needed because every value is a primitive.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FriendRequest extends $AutoValue_FriendRequest {

    public static final Parcelable.Creator<AutoValue_FriendRequest> CREATOR
            = new Parcelable.Creator<AutoValue_FriendRequest>() {
        @Override
        public AutoValue_FriendRequest createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the three readLong calls fill id, uid and
            // friend_uid in writing order. Swapping any two would silently exchange the ids.
            return new AutoValue_FriendRequest(
                    in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_FriendRequest[] newArray(int size) {
            return new AutoValue_FriendRequest[size];
        }

    };

    AutoValue_FriendRequest(
            long id,
            long uid,
            long friend_uid,
            int status) {
        super(
                id,
                uid,
                friend_uid,
                status);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeLong(uid());
        dest.writeLong(friend_uid());
        dest.writeInt(status());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
