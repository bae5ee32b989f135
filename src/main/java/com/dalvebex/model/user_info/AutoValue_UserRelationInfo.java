/*
 * Parcelable implementation for a compact relation record with an id, a partner uid, a tag and the
 * remaining seconds, written and read in the same fixed order.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserRelationInfo extends $AutoValue_UserRelationInfo {

    public static final Parcelable.Creator<AutoValue_UserRelationInfo> CREATOR = new Parcelable.Creator<AutoValue_UserRelationInfo>() {
        @Override
        public AutoValue_UserRelationInfo createFromParcel(Parcel in) {
            return new AutoValue_UserRelationInfo(
                    in.readString(),
                    in.readLong(),
                    in.readString(),
                    in.readLong()
            );
        }

        @Override
        public AutoValue_UserRelationInfo[] newArray(int size) {
            return new AutoValue_UserRelationInfo[size];
        }
    };

    AutoValue_UserRelationInfo(
            String id,
            long withUid,
            String tag,
            long remainSeconds) {
        super(id, withUid, tag, remainSeconds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeLong(with_uid());
        // tag is written with no presence flag, so a null depends on Parcel's own string encoding.
        dest.writeString(tag());
        dest.writeLong(remain_seconds());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
