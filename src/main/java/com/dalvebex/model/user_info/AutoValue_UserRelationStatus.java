/*
 * Parcelable implementation for a relation status: whether a relationship exists, an apply id,
 * whether a letter was sent, and the relationship details. Booleans go into the parcel as ints and
 * are restored by comparing them with 1.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserRelationStatus extends $AutoValue_UserRelationStatus {

    public static final Parcelable.Creator<AutoValue_UserRelationStatus> CREATOR = new Parcelable.Creator<AutoValue_UserRelationStatus>() {
        @Override
        public AutoValue_UserRelationStatus createFromParcel(Parcel in) {
            return new AutoValue_UserRelationStatus(
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt() == 1,
                    (UserRelationInfo) in.readParcelable(UserRelationInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_UserRelationStatus[] newArray(int size) {
            return new AutoValue_UserRelationStatus[size];
        }
    };

    AutoValue_UserRelationStatus(
            boolean has_relationship,
            String apply_id,
            boolean has_send_letter,
            UserRelationInfo relationship) {
        super(has_relationship, apply_id, has_send_letter, relationship);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(has_relationship() ? 1 : 0);
        dest.writeString(apply_id());
        dest.writeInt(has_send_letter() ? 1 : 0);
        dest.writeParcelable(relationship(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
