/*
 * Parcels a nested ImpressionCoinsConfig followed by an int day count. The nested object goes
 * through writeParcelable and is rebuilt by readParcelable using ImpressionCoinsConfig's class
 * loader.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImpressionConfig extends $AutoValue_ImpressionConfig {

    public static final Parcelable.Creator<AutoValue_ImpressionConfig> CREATOR = new Parcelable.Creator<AutoValue_ImpressionConfig>() {
        @Override
        public AutoValue_ImpressionConfig createFromParcel(Parcel in) {
            // The parcelable is read before the int because it was written first. A coins_config
            // written as null comes back as null.
            return new AutoValue_ImpressionConfig(
                (ImpressionCoinsConfig) in.readParcelable(ImpressionCoinsConfig.class.getClassLoader()),
                in.readInt());
        }

        @Override
        public AutoValue_ImpressionConfig[] newArray(int size) {
            return new AutoValue_ImpressionConfig[size];
        }
    };

    AutoValue_ImpressionConfig(
        ImpressionCoinsConfig coins_config,
        int impression_days) {
        super(coins_config, impression_days);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coins_config(), flags);
        dest.writeInt(this.impression_days());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
