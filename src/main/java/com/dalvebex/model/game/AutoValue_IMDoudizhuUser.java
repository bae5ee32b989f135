/*
 * Holds a user entry with a long uid and two strings, and lets it travel through a Parcel.
 * writeToParcel writes the three values and CREATOR reads them back in the same order.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IMDoudizhuUser extends $AutoValue_IMDoudizhuUser {

    AutoValue_IMDoudizhuUser(
            long uid,
            String username,
            String avatar_url) {
        super(uid, username, avatar_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        // These Strings go out without a separate null marker. Parcel.writeString records null
        // itself, and readString returns it as null.
        dest.writeString(username());
        dest.writeString(avatar_url());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_IMDoudizhuUser> CREATOR
            = new Parcelable.Creator<AutoValue_IMDoudizhuUser>() {
        @Override
        public AutoValue_IMDoudizhuUser createFromParcel(Parcel in) {
            return new AutoValue_IMDoudizhuUser(
                    in.readLong(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_IMDoudizhuUser[] newArray(int size) {
            return new AutoValue_IMDoudizhuUser[size];
        }
    };
}
