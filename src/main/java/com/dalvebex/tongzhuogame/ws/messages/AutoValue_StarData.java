/*
 * Parcels one boolean, can_broadcast, as a single int: 1 for true and 0 for false.
 * createFromParcel treats only 1 as true, so any other stored int reads back as false.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StarData extends $AutoValue_StarData {

    AutoValue_StarData(
            final boolean can_broadcast) {
        super(can_broadcast);
    }

    public static final Parcelable.Creator<AutoValue_StarData> CREATOR = new Parcelable.Creator<AutoValue_StarData>() {
        @Override
        public AutoValue_StarData createFromParcel(Parcel in) {
            return new AutoValue_StarData(
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_StarData[] newArray(int size) {
            return new AutoValue_StarData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(can_broadcast() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }
}
