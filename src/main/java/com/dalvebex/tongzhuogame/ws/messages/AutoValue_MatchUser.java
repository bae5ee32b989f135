/*
 * Moves a matched user's six fields through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel use the same fixed order: uid, username, avatar_url, gender, then the
 * two optional fields. Each optional field sits behind an int flag, 1 for null and 0 for present.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_MatchUser extends $AutoValue_MatchUser {

    public static final Parcelable.Creator<AutoValue_MatchUser> CREATOR = new Parcelable.Creator<AutoValue_MatchUser>() {
        @Override
        public AutoValue_MatchUser createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly. username and avatar_url have no
            // flag and rely on readString returning what writeString stored.
            return new AutoValue_MatchUser(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null);
        }

        @Override
        public AutoValue_MatchUser[] newArray(int size) {
            return new AutoValue_MatchUser[size];
        }
    };

    AutoValue_MatchUser(
            final long uid,
            final String username,
            final String avatar_url,
            final int gender,
            final String pendant_decoration_url,
            final ZonedDateTime birthday) {
        super(uid, username, avatar_url, gender, pendant_decoration_url, birthday);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeString(username());
        dest.writeString(avatar_url());
        dest.writeInt(gender());
        if (pendant_decoration_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendant_decoration_url());
        }
        // birthday is written with Java serialization, and the reader casts the result of
        // readSerializable back to ZonedDateTime. A null birthday writes only the flag 1.
        if (birthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(birthday());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
