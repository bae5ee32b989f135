/*
 * Lets a value of two optional strings travel in an Android Parcel. writeToParcel puts a marker
 * before each string: 0 followed by the string, or 1 alone for null. CREATOR reads the markers
 * back in the same order to rebuild the value.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HomeBackgroundInfo extends $AutoValue_HomeBackgroundInfo {

    AutoValue_HomeBackgroundInfo(
            final String background_icon_url,
            final String top_webp_url) {
        super(background_icon_url, top_webp_url);
    }

    public static final Parcelable.Creator<AutoValue_HomeBackgroundInfo> CREATOR = new Parcelable.Creator<AutoValue_HomeBackgroundInfo>() {
        @Override
        public AutoValue_HomeBackgroundInfo createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps each marker paired with
            // its string and the fields in writeToParcel's order.
            return new AutoValue_HomeBackgroundInfo(
            in.readInt() == 0
                ? in.readString()
                : null,
            in.readInt() == 0
                ? in.readString()
                : null
            );
        }

        @Override
        public AutoValue_HomeBackgroundInfo[] newArray(int size) {
            return new AutoValue_HomeBackgroundInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null background_icon_url and a top_webp_url of "a.webp", the parcel receives 1,
        // then 0, then "a.webp".
        if (background_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(background_icon_url());
        }
        if (top_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(top_webp_url());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
