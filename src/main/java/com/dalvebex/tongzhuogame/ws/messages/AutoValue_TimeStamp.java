/*
 * Carries a single start timestamp and moves it through an Android Parcel as one long, with the
 * read in createFromParcel mirroring the one write in writeToParcel.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TimeStamp extends $AutoValue_TimeStamp {
    public static final Parcelable.Creator<AutoValue_TimeStamp> CREATOR
            = new Parcelable.Creator<AutoValue_TimeStamp>() {

        @Override
        public AutoValue_TimeStamp createFromParcel(Parcel in) {
            return new AutoValue_TimeStamp(
                    in.readLong()
            );
        }

        @Override
        public AutoValue_TimeStamp[] newArray(int size) {
            return new AutoValue_TimeStamp[size];
        }
    };

    AutoValue_TimeStamp(
            long start_timestamp) {
        super(start_timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in the parcel; createFromParcel reads exactly this one long back.
        dest.writeLong(start_timestamp());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
