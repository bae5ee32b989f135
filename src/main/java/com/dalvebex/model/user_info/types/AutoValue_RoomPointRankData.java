/*
 * Lets RoomPointRankData travel through an Android Parcel. writeToParcel writes the user, point
 * and gift_amount in that sequence, and CREATOR reads them back in the same sequence.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RoomPointRankData extends $AutoValue_RoomPointRankData {
    public static final Parcelable.Creator<AutoValue_RoomPointRankData> CREATOR
            = new Parcelable.Creator<AutoValue_RoomPointRankData>() {
        @Override
        public AutoValue_RoomPointRankData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order: user
            // first, then point, then gift_amount. Swapping either int read would silently
            // exchange the two values.
            return new AutoValue_RoomPointRankData(
                    (BasicUser) in.readParcelable(BasicUser.class.getClassLoader()),
                    in.readInt(), 
                    in.readInt()
            );
        }

        @Override
        public AutoValue_RoomPointRankData[] newArray(int size) {
            return new AutoValue_RoomPointRankData[size];
        }
    };

    AutoValue_RoomPointRankData(
            final BasicUser user,
            final int point,
            final int giftAmount) {
        super(user, point, giftAmount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user(), flags);
        dest.writeInt(point());
        dest.writeInt(gift_amount());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
