/*
 * Parcelable implementation for a relation entry holding an id, the remaining seconds, the partner
 * user, an optional tag and AI user info. writeToParcel writes the fields in constructor order and
 * CREATOR reads them back the same way; only tag carries an explicit presence flag.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_UserRelationData extends $AutoValue_UserRelationData {

    public static final Parcelable.Creator<AutoValue_UserRelationData> CREATOR = new Parcelable.Creator<AutoValue_UserRelationData>() {
        @Override
        public AutoValue_UserRelationData createFromParcel(Parcel in) {
            return new AutoValue_UserRelationData(
                    in.readString(),
                    in.readLong(),
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (AiUserInfo) in.readParcelable(AiUserInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_UserRelationData[] newArray(int size) {
            return new AutoValue_UserRelationData[size];
        }
    };

    AutoValue_UserRelationData(
            String id,
            long remain_seconds,
            BasicUser with_user,
            String tag,
            AiUserInfo ai_info) {
        super(id, remain_seconds, with_user, tag, ai_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeLong(remain_seconds());
        dest.writeParcelable(with_user(), flags);
        // A null tag writes only the flag 1, which keeps the reader aligned for ai_info.
        if (tag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tag());
        }
        dest.writeParcelable(ai_info(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
