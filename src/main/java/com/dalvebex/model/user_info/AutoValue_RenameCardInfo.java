/*
 * Parcelable value of card_id, desc, an int price and price_info, flattened as string, string,
 * int, string.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RenameCardInfo extends $AutoValue_RenameCardInfo {

    AutoValue_RenameCardInfo(final String card_id, final String desc, final int price, final String price_info) {
        super(card_id, desc, price, price_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: createFromParcel reads string, string, int, string
        // in the same order, so reordering either side alone shifts every later value.
        dest.writeString(card_id());
        dest.writeString(desc());
        dest.writeInt(price());
        dest.writeString(price_info());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_RenameCardInfo> CREATOR = new Parcelable.Creator<AutoValue_RenameCardInfo>() {
        @Override
        public AutoValue_RenameCardInfo createFromParcel(Parcel in) {
            return new AutoValue_RenameCardInfo(
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_RenameCardInfo[] newArray(int size) {
            return new AutoValue_RenameCardInfo[size];
        }
    };

}
