/*
 * Converts a snatch entry (to_uid, points, is_best flag and user) to and from a Parcel, reading
 * the fields back in the order they were written.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_SnatchInfo extends $AutoValue_SnatchInfo {

    AutoValue_SnatchInfo(
            final long to_uid,
            final int points,
            final boolean is_best,
            final BasicUser user) {
        super(to_uid, points, is_best, user);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(to_uid());
        dest.writeInt(points());
        // The flag is stored as 1 or 0 and restored by comparing with 1.
        dest.writeInt(is_best() ? 1 : 0);
        dest.writeParcelable(user(), flags);
    }

    public static final Parcelable.Creator<AutoValue_SnatchInfo> CREATOR = new Parcelable.Creator<AutoValue_SnatchInfo>() {
        @Override
        public AutoValue_SnatchInfo createFromParcel(final Parcel in) {
            // The user is restored with BasicUser's class loader so the parcel can instantiate
            // that type.
            return new AutoValue_SnatchInfo(in.readLong(), in.readInt(), in.readInt() == 1, (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()));
        }

        @Override
        public AutoValue_SnatchInfo[] newArray(final int size) {
            return new AutoValue_SnatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
