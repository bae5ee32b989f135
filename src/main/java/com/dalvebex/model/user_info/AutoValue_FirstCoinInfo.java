/*
 * Parcels a can_buy flag together with one nested FirstCoinProduct. The flag is written as an int
 * and the product through writeParcelable, and CREATOR reads them back in that order.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FirstCoinInfo extends $AutoValue_FirstCoinInfo {

    public static final Parcelable.Creator<AutoValue_FirstCoinInfo> CREATOR = new Parcelable.Creator<AutoValue_FirstCoinInfo>() {
        @Override
        public AutoValue_FirstCoinInfo createFromParcel(Parcel in) {
            // Only an int of exactly 1 reads as true. The product comes back null if null was
            // written.
            return new AutoValue_FirstCoinInfo(
                in.readInt() == 1,
                (FirstCoinProduct) in.readParcelable(FirstCoinProduct.class.getClassLoader()));
        }

        @Override
        public AutoValue_FirstCoinInfo[] newArray(int size) {
            return new AutoValue_FirstCoinInfo[size];
        }
    };

    AutoValue_FirstCoinInfo(
        boolean can_buy,
        FirstCoinProduct product) {
        super(can_buy, product);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.can_buy() ? 1 : 0);
        dest.writeParcelable(this.product(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
