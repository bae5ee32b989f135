/*
 * Writes the single SenderInfo of ReceiveOpponentData into a Parcel and restores it through
 * CREATOR. writeToParcel and createFromParcel must read and write the same values in the same
 * order.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcel;

final class AutoValue_ReceiveOpponentData extends $AutoValue_ReceiveOpponentData {

    AutoValue_ReceiveOpponentData(final SenderInfo opponent_user_info) {
        super(opponent_user_info);
    }

    public static final Creator<AutoValue_ReceiveOpponentData> CREATOR
            = new Creator<AutoValue_ReceiveOpponentData>() {
        @Override
        public AutoValue_ReceiveOpponentData createFromParcel(Parcel in) {
            // The SenderInfo class loader lets Parcel locate the concrete class when it
            // unmarshals. A null written by writeParcelable reads back as null.
            return new AutoValue_ReceiveOpponentData(
                    (com.dalvebex.tongzhuogame.ws.messages.SenderInfo) in.readParcelable(com.dalvebex.tongzhuogame.ws.messages.SenderInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ReceiveOpponentData[] newArray(int size) {
            return new AutoValue_ReceiveOpponentData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(opponent_user_info(), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

}
