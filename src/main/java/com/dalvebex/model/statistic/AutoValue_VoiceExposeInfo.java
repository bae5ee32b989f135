/*
 * Adds Parcel support to the voice exposure value type by writing id as a long, followed by rank
 * and expose as ints.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VoiceExposeInfo extends $AutoValue_VoiceExposeInfo {

    public static final Parcelable.Creator<AutoValue_VoiceExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_VoiceExposeInfo>() {
        @Override
        public AutoValue_VoiceExposeInfo createFromParcel(Parcel in) {
            // Reads the fields in exactly the order writeToParcel writes them. rank and expose are
            // both ints, so a mismatch would swap them without any error.
            return new AutoValue_VoiceExposeInfo(in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_VoiceExposeInfo[] newArray(int size) {
            return new AutoValue_VoiceExposeInfo[size];
        }
    };

    AutoValue_VoiceExposeInfo(
            long id,
            int rank,
            int expose) {
        super(id, rank, expose);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeInt(rank());
        dest.writeInt(expose());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
