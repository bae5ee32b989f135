/*
 * Concrete Parcelable holder for two nullable strings. Before each string, writeToParcel writes an
 * int flag, where 1 means null and nothing follows, and 0 means the string follows.
 * createFromParcel reads the flags and strings in the same order.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GameAmongSchool extends $AutoValue_GameAmongSchool {

    AutoValue_GameAmongSchool(
            final String game_room_id,
            final String game_room_password) {
        super(game_room_id, game_room_password);
    }

    public static final Parcelable.Creator<AutoValue_GameAmongSchool> CREATOR = new Parcelable.Creator<AutoValue_GameAmongSchool>() {
        @Override
        public AutoValue_GameAmongSchool createFromParcel(Parcel in) {
            // Each flag is read before its string, so the id flag, the id, the password flag and
            // the password are read in the same sequence that writeToParcel writes them.
            return new AutoValue_GameAmongSchool(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_GameAmongSchool[] newArray(int size) {
            return new AutoValue_GameAmongSchool[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id with password "p" is written as 1, 0, "p", and read back as null
        // and "p".
        if (game_room_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_room_id());
        }
        if (game_room_password() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_room_password());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
