/*
 * Writes a long id and an optional remark to an Android Parcel and rebuilds the value from one. A
 * null remark is encoded by an int marker that comes before the string.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserExtraInfo extends $AutoValue_UserExtraInfo {

    public static final Parcelable.Creator<AutoValue_UserExtraInfo> CREATOR
            = new Parcelable.Creator<AutoValue_UserExtraInfo>() {
        @Override
        public AutoValue_UserExtraInfo createFromParcel(Parcel in) {
            // Reads in the exact order writeToParcel writes. The marker 0 means a string follows,
            // and any other marker means the remark is null and no string is read.
            return new AutoValue_UserExtraInfo(
                    in.readLong(), 
                    in.readInt() == 0
                    ? in.readString() : null);
        }

        @Override
        public AutoValue_UserExtraInfo[] newArray(int size) {
            return new AutoValue_UserExtraInfo[size];
        }
    };

    AutoValue_UserExtraInfo(long uid, String remark) {
        super(uid, remark);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        // For example, uid 7 with remark "x" writes 7, 0, "x", while uid 7 with a null remark
        // writes just 7, 1.
        if (remark() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(remark());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
