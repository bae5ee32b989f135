/*
 * Stores a DressScoreData's two long scores in an Android Parcel and restores them through
 * CREATOR.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DressScoreData extends $AutoValue_DressScoreData {

    AutoValue_DressScoreData(long dress_score, long total_dress_score) {
        super(dress_score, total_dress_score);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dress_score must stay first because the reader takes the longs back only by position, so
        // swapping the writes would swap the values.
        dest.writeLong(dress_score());
        dest.writeLong(total_dress_score());
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_DressScoreData> CREATOR = new Parcelable.Creator<AutoValue_DressScoreData>() {
        @Override
        public AutoValue_DressScoreData createFromParcel(Parcel in) {
            return new AutoValue_DressScoreData(
                    in.readLong(),
                    in.readLong());
        }

        @Override
        public AutoValue_DressScoreData[] newArray(int size) {
            return new AutoValue_DressScoreData[size];
        }
    };
}
