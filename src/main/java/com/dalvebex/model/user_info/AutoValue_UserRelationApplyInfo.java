/*
 * Parcelable implementation for a relation application record: id, tag, applicant and target ids,
 * a status code, a letter and both users. CREATOR reads the values in exactly the order
 * writeToParcel writes them, so reordering either side shifts every later value. No explicit null
 * flags are written here; strings and nested objects rely on Parcel's own null encoding.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_UserRelationApplyInfo extends $AutoValue_UserRelationApplyInfo {

    public static final Parcelable.Creator<AutoValue_UserRelationApplyInfo> CREATOR = new Parcelable.Creator<AutoValue_UserRelationApplyInfo>() {
        @Override
        public AutoValue_UserRelationApplyInfo createFromParcel(Parcel in) {
            return new AutoValue_UserRelationApplyInfo(
                    in.readString(),
                    in.readString(),
                    in.readLong(),
                    in.readLong(),
                    in.readInt(),
                    (UserRelationLetter) in.readParcelable(UserRelationLetter.class.getClassLoader()),
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_UserRelationApplyInfo[] newArray(int size) {
            return new AutoValue_UserRelationApplyInfo[size];
        }
    };

    AutoValue_UserRelationApplyInfo(
            String id,
            String tag,
            long apply_uid,
            long target_uid,
            int status,
            UserRelationLetter letter,
            BasicUser apply_user,
            BasicUser target_user) {
        super(id, tag, apply_uid, target_uid, status, letter, apply_user, target_user);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(tag());
        dest.writeLong(apply_uid());
        dest.writeLong(target_uid());
        dest.writeInt(status());
        // The order is letter, then applicant, then target; the two BasicUser values share a type,
        // so swapping them would silently exchange the users instead of failing.
        dest.writeParcelable(letter(), flags);
        dest.writeParcelable(apply_user(), flags);
        dest.writeParcelable(target_user(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
