/*
 * Parcelable concrete form of MuyuInfo, holding an int amount and a nested MuyuConfig. The config
 * is written and read as a Parcelable, so it goes through the parcel code of the config's own
 * class.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcel;

final class AutoValue_MuyuInfo extends $AutoValue_MuyuInfo {

    public static final Creator<AutoValue_MuyuInfo> CREATOR = new Creator<AutoValue_MuyuInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MuyuInfo createFromParcel(Parcel in) {
            // amount must be read before config because writeToParcel writes it first. The cast is
            // needed because readParcelable is typed over Parcelable.
            return new AutoValue_MuyuInfo(
                in.readInt(),
                (MuyuConfig) in.readParcelable(MuyuConfig.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MuyuInfo[] newArray(int size) {
            return new AutoValue_MuyuInfo[size];
        }
    };

    AutoValue_MuyuInfo(
            final int amount,
            final MuyuConfig config) {
        super(amount, config);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(amount());
        dest.writeParcelable(config(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
