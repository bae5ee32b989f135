/*
 * Makes VipFirstPackage Parcelable. writeToParcel puts its three values into a Parcel in a fixed
 * order, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.dalvebex.model.vip;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VipFirstPackage extends $AutoValue_VipFirstPackage {

    public static final Parcelable.Creator<AutoValue_VipFirstPackage> CREATOR
            = new Parcelable.Creator<AutoValue_VipFirstPackage>() {
        @Override
        public AutoValue_VipFirstPackage createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel exactly: the flag int, then the price string, then
            // the days int. Only 1 maps back to true.
            return new AutoValue_VipFirstPackage(
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_VipFirstPackage[] newArray(int size) {
            return new AutoValue_VipFirstPackage[size];
        }
    };

    AutoValue_VipFirstPackage(boolean has_first_recharge_package, String price, int days) {
        super(has_first_recharge_package, price, days);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is carried as an int, 1 for true and 0 for false.
        dest.writeInt(has_first_recharge_package() ? 1 : 0);
        dest.writeString(price());
        dest.writeInt(days());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
