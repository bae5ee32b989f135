/*
 * Makes MultiSend Parcelable by writing its two ints, times then coin_amount, and reading them
 * back in the same order; swapping the order on one side would silently exchange the two values.
 */
package com.dalvebex.model.gift;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MultiSend extends $AutoValue_MultiSend {

    public static final Parcelable.Creator<AutoValue_MultiSend> CREATOR = new Parcelable.Creator<AutoValue_MultiSend>() {
        @SuppressWarnings({"unchecked", "ConstantConditions"})
        @Override
        public AutoValue_MultiSend createFromParcel(Parcel in) {
            // The first int read is times and the second is coin_amount, matching writeToParcel.
            return new AutoValue_MultiSend(
                                            in.readInt(),
                                            in.readInt()
            );
        }

        @Override
        public AutoValue_MultiSend[] newArray(int size) {
            return new AutoValue_MultiSend[size];
        }
    };

    AutoValue_MultiSend(int times, int coin_amount) {
        super(times, coin_amount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(times());
        dest.writeInt(coin_amount());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
