/*
 * Moves a single reason string through an Android Parcel: writeToParcel writes it and CREATOR
 * reads it back with readString, which also carries a null reason.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LeaveData extends $AutoValue_LeaveData {

    public static final Parcelable.Creator<AutoValue_LeaveData> CREATOR = new Parcelable.Creator<AutoValue_LeaveData>() {
        @Override
        public AutoValue_LeaveData createFromParcel(Parcel in) {
            return new AutoValue_LeaveData(
                    in.readString());
        }

        @Override
        public AutoValue_LeaveData[] newArray(int size) {
            return new AutoValue_LeaveData[size];
        }
    };

    AutoValue_LeaveData(
            final String reason) {
        super(reason);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
