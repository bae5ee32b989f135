/*
 * Parcelable value of four nullable strings, tax_txt, original_price, tax_price and receive_price,
 * each stored behind a null marker so that null survives the round trip.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TaxInfo extends $AutoValue_TaxInfo {

    AutoValue_TaxInfo(final String tax_txt, final String original_price, final String tax_price, final String receive_price) {
        super(tax_txt, original_price, tax_price, receive_price);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field writes 1 for null, or 0 followed by the string, e.g. tax_txt null and the
        // rest "a", "b", "c" gives 1, 0 "a", 0 "b", 0 "c".
        if (tax_txt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tax_txt());
        }
        if (original_price() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(original_price());
        }
        if (tax_price() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tax_price());
        }
        if (receive_price() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(receive_price());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_TaxInfo> CREATOR = new Parcelable.Creator<AutoValue_TaxInfo>() {
        @Override
        public AutoValue_TaxInfo createFromParcel(Parcel in) {
            return new AutoValue_TaxInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_TaxInfo[] newArray(int size) {
            return new AutoValue_TaxInfo[size];
        }
    };

}
