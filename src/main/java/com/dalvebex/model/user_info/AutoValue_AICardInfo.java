/*
 * Final Parcelable subclass of $AutoValue_AICardInfo: writeToParcel writes the two ints and then
 * the message, and CREATOR reads them back in the same order to rebuild an instance.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AICardInfo extends $AutoValue_AICardInfo {
    AutoValue_AICardInfo(final int match_card_amount, final int max_amount, final String message) {
        super(match_card_amount, max_amount, message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel exactly because a Parcel has no field names;
        // swapping the two writes would swap match_card_amount and max_amount.
        dest.writeInt(this.match_card_amount());
        dest.writeInt(this.max_amount());
        dest.writeString(this.message());
    }

    @Override
    public int describeContents() {
        // 0 signals that the contents contain no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AICardInfo> CREATOR = new Parcelable.Creator<AutoValue_AICardInfo>() {
        @Override
        public AutoValue_AICardInfo createFromParcel(Parcel in) {
            return new AutoValue_AICardInfo(
                    in.readInt(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_AICardInfo[] newArray(int size) {
            return new AutoValue_AICardInfo[size];
        }
    };

}
