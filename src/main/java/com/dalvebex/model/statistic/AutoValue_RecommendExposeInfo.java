/*
 * Adds Parcel support to the recommendation exposure value type. uid is written as a long, then
 * rank and expose as ints, and CREATOR rebuilds the value through the package-private constructor.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RecommendExposeInfo extends $AutoValue_RecommendExposeInfo {

    public static final Parcelable.Creator<AutoValue_RecommendExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_RecommendExposeInfo>() {
        @Override
        public AutoValue_RecommendExposeInfo createFromParcel(Parcel in) {
            // The argument order matches writeToParcel. Since rank and expose are both ints,
            // reordering either side would silently swap them.
            return new AutoValue_RecommendExposeInfo(in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_RecommendExposeInfo[] newArray(int size) {
            return new AutoValue_RecommendExposeInfo[size];
        }
    };

    AutoValue_RecommendExposeInfo(
            long uid,
            int rank,
            int expose) {
        super(uid, rank, expose);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid());
        dest.writeInt(rank());
        dest.writeInt(expose());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
