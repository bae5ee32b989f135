/*
 * Parcels one seat entry: an optional seat id, a nested user and three optional boxed numbers.
 * Each optional value is preceded by an int flag, 0 when a value follows and 1 for null, while the
 * user relies on writeParcelable's own null handling.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.user_info.types.BasicUser;

final class AutoValue_SeatInfo extends $AutoValue_SeatInfo {

    public static final Parcelable.Creator<AutoValue_SeatInfo> CREATOR
            = new Parcelable.Creator<AutoValue_SeatInfo>() {
        @Override
        public AutoValue_SeatInfo createFromParcel(Parcel in) {
            // Each flag decides whether the next value is read at all. A seat with status null and
            // uid 42 is read as flag 1, then flag 0, then readLong() returning 42.
            return new AutoValue_SeatInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public AutoValue_SeatInfo[] newArray(int size) {
            return new AutoValue_SeatInfo[size];
        }
    };

    AutoValue_SeatInfo(
            final String seat_id,
            final BasicUser user,
            final Integer status,
            final Long uid,
            final Integer voice_status) {
        super(seat_id, user, status, uid, voice_status);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.seat_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.seat_id());
        }
        dest.writeParcelable(this.user(), flags);
        // status and voice_status are boxed Integers, so they are checked for null before
        // writeInt, which would otherwise unbox a null.
        if (this.status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.status());
        }
        if (this.uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(this.uid());
        }
        if (this.voice_status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.voice_status());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
