/*
 * Parcelable form of CpLevelInfo whose whole state is the single love_level int, written by
 * writeToParcel and read back by CREATOR.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_CpLevelInfo extends $AutoValue_CpLevelInfo {

    public static final Parcelable.Creator<AutoValue_CpLevelInfo> CREATOR = new Parcelable.Creator<AutoValue_CpLevelInfo>() {
        @Override
        public AutoValue_CpLevelInfo createFromParcel(Parcel in) {
            // Reads exactly one int, matching the one writeInt in writeToParcel; adding a field
            // means changing both sides in the same order.
            return new AutoValue_CpLevelInfo(
                    in.readInt());
        }

        @Override
        public AutoValue_CpLevelInfo[] newArray(int size) {
            return new AutoValue_CpLevelInfo[size];
        }
    };

    AutoValue_CpLevelInfo(final int love_level) {
        super(love_level);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(love_level());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
