/*
 * Makes WebPkStartData Parcelable as two ints, rank_fighting_remaining followed by
 * rank_displaying_remaining.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WebPkStartData extends $AutoValue_WebPkStartData {

    public static final Parcelable.Creator<AutoValue_WebPkStartData> CREATOR = new Parcelable.Creator<AutoValue_WebPkStartData>() {

        @Override
        public AutoValue_WebPkStartData createFromParcel(Parcel in) {
            // The two readInt calls run left to right, so the first int read becomes
            // rank_fighting_remaining; swapping the write order in writeToParcel would swap the
            // values.
            return new AutoValue_WebPkStartData(
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_WebPkStartData[] newArray(int size) {
            return new AutoValue_WebPkStartData[size];
        }

    };

    AutoValue_WebPkStartData(
            int rank_fighting_remaining,
            int rank_displaying_remaining) {
        super(
                rank_fighting_remaining,
                rank_displaying_remaining);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(rank_fighting_remaining());
        out.writeInt(rank_displaying_remaining());
    }

    /**
     * No file descriptors are carried, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
