/*
 * Parcelable implementation for an immutable impression record holding an id, content, color, an
 * optional effect, a user and an optional creation time; the superclass stores the values and
 * exposes them through its accessors. The parcel carries no field names, so writeToParcel and
 * CREATOR must keep the same field order and the same presence-flag scheme.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_UserImpressionInfo extends $AutoValue_UserImpressionInfo {

    public static final Parcelable.Creator<AutoValue_UserImpressionInfo> CREATOR = new Parcelable.Creator<AutoValue_UserImpressionInfo>() {
        @Override
        public AutoValue_UserImpressionInfo createFromParcel(Parcel in) {
            return new AutoValue_UserImpressionInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null
            );
        }

        @Override
        public AutoValue_UserImpressionInfo[] newArray(int size) {
            return new AutoValue_UserImpressionInfo[size];
        }
    };

    AutoValue_UserImpressionInfo(
            String id,
            String content,
            String color,
            String effect,
            BasicUser user,
            ZonedDateTime created_at) {
        super(id, content, color, effect, user, created_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(content());
        dest.writeString(color());
        // For a null effect only the flag 1 is written, so the reader skips the string read and
        // stays aligned for the user that follows.
        if (effect() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(effect());
        }
        dest.writeParcelable(user(), flags);
        if (created_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(created_at());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
