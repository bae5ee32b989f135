/*
 * Makes RoomPointRankDataNew parcelable by writing point_amount as a long, followed by the rank
 * list. CREATOR reads them back in that same order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RoomPointRankDataNew extends $AutoValue_RoomPointRankDataNew {

    public static final Parcelable.Creator<AutoValue_RoomPointRankDataNew> CREATOR
            = new Parcelable.Creator<AutoValue_RoomPointRankDataNew>() {
        @Override
        public AutoValue_RoomPointRankDataNew createFromParcel(Parcel in) {
            return new AutoValue_RoomPointRankDataNew(
                    in.readLong(),
                    in.readArrayList(RoomPointRankData.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_RoomPointRankDataNew[] newArray(int size) {
            return new AutoValue_RoomPointRankDataNew[size];
        }
    };

    AutoValue_RoomPointRankDataNew(
            final long pointAmount,
            final List<RoomPointRankData> rank) {
        super(pointAmount, rank);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point_amount());
        // writeList writes each element through Parcel's generic value writing, so every element
        // must be a type Parcel can write, such as a Parcelable.
        dest.writeList(rank());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
