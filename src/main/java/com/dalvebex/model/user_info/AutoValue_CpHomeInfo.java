/*
 * Carries a level icon URL, a WebP-support flag and four background and front image URLs across
 * Android Parcels. writeToParcel emits the six values in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object, so a change
 * on one side must be made on the other as well. Each String is preceded by an int marker, 0 for
 * present and 1 for null, so null URLs survive the round trip.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CpHomeInfo extends $AutoValue_CpHomeInfo {

    public static final Parcelable.Creator<AutoValue_CpHomeInfo> CREATOR = new Parcelable.Creator<AutoValue_CpHomeInfo>() {
        @Override
        public AutoValue_CpHomeInfo createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads aligned with the
            // write order. For example, a null icon URL with WebP support writes the ints 1 then
            // 1, and this reader returns null and then true.
            return new AutoValue_CpHomeInfo(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 1,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_CpHomeInfo[] newArray(int size) {
            return new AutoValue_CpHomeInfo[size];
        }
    };

    AutoValue_CpHomeInfo(
        String level_icon_url,
        boolean support_webp,
        String background_url,
        String front_url,
        String background_webp_url,
        String front_webp_url) {
        super(level_icon_url, support_webp, background_url, front_url, background_webp_url, front_webp_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 alone stands for null. Marker 0 is followed by the string itself.
        if (level_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.level_icon_url());
        }
        // The primitive boolean needs no null marker: true is written as 1, and the reader treats
        // any int other than 1 as false.
        dest.writeInt(this.support_webp() ? 1 : 0);
        if (background_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.background_url());
        }
        if (front_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.front_url());
        }
        if (background_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.background_webp_url());
        }
        if (front_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.front_webp_url());
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
}
