/*
 * Concrete Parcelable form of ChatInfo. The parcel holds, in order, the seat list, a presence flag
 * followed by the manager long, and the gift_fight Parcelable. createFromParcel must read these in
 * the same order that writeToParcel writes them.
 */
package com.dalvebex.model.game_live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ChatInfo extends $AutoValue_ChatInfo {

    AutoValue_ChatInfo(
            final List<SeatInfo> seat_list,
            final Long manager,
            final PkInfo gift_fight) {
        super(seat_list, manager, gift_fight);
    }

    public static final Parcelable.Creator<AutoValue_ChatInfo> CREATOR = new Parcelable.Creator<AutoValue_ChatInfo>() {
        @Override
        public AutoValue_ChatInfo createFromParcel(Parcel in) {
            // The three reads run in argument order, which matches the write order. The manager
            // flag is read first, and the long is read only when that flag is 0.
            return new AutoValue_ChatInfo(
                    in.readArrayList(SeatInfo.class.getClassLoader()),
                    (in.readInt() == 0) ? Long.valueOf(in.readLong()) : null,
                    (PkInfo) in.readParcelable(PkInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_ChatInfo[] newArray(int size) {
            return new AutoValue_ChatInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(seat_list());
        // Flag 1 means null with nothing after it, and 0 means a long follows. For example,
        // manager 42 is written as 0 then 42, while a null manager is written as just 1.
        if (manager() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(manager());
        }
        // writeParcelable stores the class name before the data, and it records a null gift_fight
        // so that readParcelable returns null.
        dest.writeParcelable(gift_fight(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
