/*
 * Carries a single long uid through an Android Parcel. writeToParcel writes it, and
 * CREATOR.createFromParcel reads it back with readLong and passes it to the constructor.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FriendInfo extends $AutoValue_FriendInfo {

    public static final Parcelable.Creator<AutoValue_FriendInfo> CREATOR
            = new Parcelable.Creator<AutoValue_FriendInfo>() {
        @Override
        public AutoValue_FriendInfo createFromParcel(Parcel in) {
            return new AutoValue_FriendInfo(
                    in.readLong()
            );
        }

        @Override
        public AutoValue_FriendInfo[] newArray(int size) {
            return new AutoValue_FriendInfo[size];
        }

    };

    AutoValue_FriendInfo(
            long uid) {
        super(
                uid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid is a primitive, so no null marker is needed and the parcel holds exactly one long.
        dest.writeLong(uid());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
