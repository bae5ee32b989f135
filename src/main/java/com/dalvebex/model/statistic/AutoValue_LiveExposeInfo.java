/*
 * Adds Parcel support to the live exposure value type. It writes id as a long, then is_follow,
 * rank and expose as ints, then has_packet. CREATOR reads the same fields in the same order.
 */
package com.dalvebex.model.statistic;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveExposeInfo extends $AutoValue_LiveExposeInfo {

    public static final Parcelable.Creator<AutoValue_LiveExposeInfo> CREATOR = new Parcelable.Creator<AutoValue_LiveExposeInfo>() {
        @Override
        public AutoValue_LiveExposeInfo createFromParcel(Parcel in) {
            return new AutoValue_LiveExposeInfo(in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readInt() == 1);
        }

        @Override
        public AutoValue_LiveExposeInfo[] newArray(int size) {
            return new AutoValue_LiveExposeInfo[size];
        }
    };

    AutoValue_LiveExposeInfo(
            long id,
            int is_follow,
            int rank,
            int expose,
            boolean has_packet) {
        super(id, is_follow, rank, expose, has_packet);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeInt(is_follow());
        dest.writeInt(rank());
        dest.writeInt(expose());
        // has_packet travels as the int 1 or 0. createFromParcel maps only 1 back to true, so any
        // other value reads as false.
        dest.writeInt(has_packet() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
