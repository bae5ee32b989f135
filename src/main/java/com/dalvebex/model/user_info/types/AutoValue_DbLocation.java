/*
 * Writes a DbLocation, made of two floats and two optional dates, to an Android Parcel and
 * rebuilds it through CREATOR. writeToParcel and createFromParcel must therefore handle the same
 * values in the same order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoValue_DbLocation extends $AutoValue_DbLocation {

    AutoValue_DbLocation(float lat, float lon, ZonedDateTime created_at, ZonedDateTime updated_at) {
        super(lat, lon, created_at, updated_at);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(lat());
        dest.writeFloat(lon());
        // Each date is preceded by a flag int. A flag of 1 means null and nothing follows, so a
        // null created_at writes just [1]. A flag of 0 means the serialized date follows.
        if (created_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(created_at());
        }
        if (updated_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(updated_at());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_DbLocation> CREATOR = new Parcelable.Creator<AutoValue_DbLocation>() {
        @Override
        public AutoValue_DbLocation createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which keeps the reads in the same order
            // as the writes.
            return new AutoValue_DbLocation(
                    in.readFloat(),
                    in.readFloat(),
                    (in.readInt() == 0) ? (ZonedDateTime) in.readSerializable() : null,
                    (in.readInt() == 0) ? (ZonedDateTime) in.readSerializable() : null);
        }

        @Override
        public AutoValue_DbLocation[] newArray(int size) {
            return new AutoValue_DbLocation[size];
        }
    };
}
