/*
 * Parcels a FollowingInfo as a single long holding uid, which createFromParcel reads back into a
 * new instance.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FollowingInfo extends $AutoValue_FollowingInfo {

    public static final Parcelable.Creator<AutoValue_FollowingInfo> CREATOR = new Parcelable.Creator<AutoValue_FollowingInfo>() {
        @Override
        public AutoValue_FollowingInfo createFromParcel(Parcel source) {
            return new AutoValue_FollowingInfo(
                    source.readLong()
            );
        }

        @Override
        public AutoValue_FollowingInfo[] newArray(int size) {
            return new AutoValue_FollowingInfo[size];
        }
    };

    AutoValue_FollowingInfo(long uid) {
        super(uid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only slot written, so createFromParcel reads exactly one long; anything
        // added to one side must be added to the other at the same position.
        dest.writeLong(uid());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
