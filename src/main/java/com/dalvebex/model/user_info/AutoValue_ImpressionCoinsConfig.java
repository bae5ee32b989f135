/*
 * Parcels three ints named solid_color, gradient and effect. They are written raw in that order
 * and read back in the same order through CREATOR.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImpressionCoinsConfig extends $AutoValue_ImpressionCoinsConfig {

    public static final Parcelable.Creator<AutoValue_ImpressionCoinsConfig> CREATOR = new Parcelable.Creator<AutoValue_ImpressionCoinsConfig>() {
        @Override
        public AutoValue_ImpressionCoinsConfig createFromParcel(Parcel in) {
            // Each value is a primitive int, so there are no null markers, and every int value,
            // negative ones included, passes through unchanged.
            return new AutoValue_ImpressionCoinsConfig(
                in.readInt(),
                in.readInt(),
                in.readInt());
        }

        @Override
        public AutoValue_ImpressionCoinsConfig[] newArray(int size) {
            return new AutoValue_ImpressionCoinsConfig[size];
        }
    };

    AutoValue_ImpressionCoinsConfig(
        int solid_color,
        int gradient,
        int effect) {
        super(solid_color, gradient, effect);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.solid_color());
        dest.writeInt(this.gradient());
        dest.writeInt(this.effect());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
