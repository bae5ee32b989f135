/*
 * Parcels a product id, a price string and a nested ShareInnerInfo rewards object. CREATOR reads
 * the two strings and then the parcelable, in the same order that writeToParcel writes them.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvebex.model.game_live.ShareInnerInfo;

final class AutoValue_FirstCoinProduct extends $AutoValue_FirstCoinProduct {

    public static final Parcelable.Creator<AutoValue_FirstCoinProduct> CREATOR = new Parcelable.Creator<AutoValue_FirstCoinProduct>() {
        @Override
        public AutoValue_FirstCoinProduct createFromParcel(Parcel in) {
            // The strings need no null markers because Parcel.writeString and readString carry
            // null themselves. The price stays a string, so no number parsing happens here.
            return new AutoValue_FirstCoinProduct(
                in.readString(),
                in.readString(),
                (ShareInnerInfo) in.readParcelable(ShareInnerInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_FirstCoinProduct[] newArray(int size) {
            return new AutoValue_FirstCoinProduct[size];
        }
    };

    AutoValue_FirstCoinProduct(
        String product_id,
        String price,
        ShareInnerInfo rewards) {
        super(product_id, price, rewards);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id());
        dest.writeString(this.price());
        dest.writeParcelable(this.rewards(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
