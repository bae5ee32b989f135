/*
 * Makes FightInfo parcelable on Android. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in that same order into a new instance. Required strings are written
 * directly, nullable ones get an int flag first (0 present, 1 null), and the two timestamps are
 * written as Serializable. A Parcel holds no field names, so any change to the write order must be
 * mirrored in createFromParcel.
 */
package com.dalvebex.model.fights;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_FightInfo extends $AutoValue_FightInfo {

    public static final Parcelable.Creator<AutoValue_FightInfo> CREATOR = new Parcelable.Creator<AutoValue_FightInfo>() {
        @Override
        public AutoValue_FightInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which keeps these reads aligned with the
            // writes. For a nullable field the flag is read first, and the value is read only when
            // the flag is 0.
            return new AutoValue_FightInfo(
                    in.readLong(),
                    in.readString(),
                    in.readLong(),
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    (ZonedDateTime) in.readSerializable(),
                    (ZonedDateTime) in.readSerializable(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_FightInfo[] newArray(int size) {
            return new AutoValue_FightInfo[size];
        }
    };

    /**
     * Called by CREATOR and by the JSON adapter's read.
     */
    AutoValue_FightInfo(long id, String type, long uid, long with_uid, String game_id, String room_id, String result_type, Long result_winner_uid, ZonedDateTime created_at, ZonedDateTime updated_at, String server_url) {
        super(id, type, uid, with_uid, game_id, room_id, result_type, result_winner_uid, created_at, updated_at, server_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id());
        parcel.writeString(type());
        parcel.writeLong(uid());
        parcel.writeLong(with_uid());
        parcel.writeString(game_id());
        parcel.writeString(room_id());

        // A flag of 1 marks null and is followed by nothing, so createFromParcel reads no string
        // in that case.
        if (result_type() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(result_type());
        }

        if (result_winner_uid() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeLong(result_winner_uid());
        }

        // Both timestamps are non-null by the constructor and are written as Serializable objects;
        // createFromParcel casts them back to ZonedDateTime.
        parcel.writeSerializable(created_at());
        parcel.writeSerializable(updated_at());


        if (server_url() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(server_url());
        }
    }
}
