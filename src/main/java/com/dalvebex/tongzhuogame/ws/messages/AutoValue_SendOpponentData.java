/*
 * Parcels one nullable opponent uid as an int flag, followed by a long when a value is present.
 * The flag is 0 when a value follows and 1 for null, so uid 42 is written as 0 then 42, and null
 * as just 1. CREATOR reverses this.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SendOpponentData extends $AutoValue_SendOpponentData {

    AutoValue_SendOpponentData(
            final Long opponent_uid) {
        super(opponent_uid);
    }

    public static final Parcelable.Creator<AutoValue_SendOpponentData> CREATOR = new Parcelable.Creator<AutoValue_SendOpponentData>() {
        @Override
        public AutoValue_SendOpponentData createFromParcel(Parcel in) {
            // The flag must be read before the long; any other order would misread the parcel.
            return new AutoValue_SendOpponentData(
                    in.readInt() == 0 ? in.readLong() : null
            );
        }

        @Override
        public AutoValue_SendOpponentData[] newArray(int size) {
            return new AutoValue_SendOpponentData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opponent_uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(opponent_uid());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
