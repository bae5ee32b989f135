/*
 * Makes FeedBorderInfo Parcelable by writing its three strings to a Parcel and rebuilding an
 * instance from them through CREATOR; createFromParcel must read the strings in the order
 * writeToParcel writes them.
 */
package com.dalvebex.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedBorderInfo extends $AutoValue_FeedBorderInfo {

    public static final Parcelable.Creator<AutoValue_FeedBorderInfo> CREATOR = new Parcelable.Creator<AutoValue_FeedBorderInfo>() {
        @Override
        public AutoValue_FeedBorderInfo createFromParcel(Parcel in) {
            // Reads color, icon, then background_color, matching the writes below; reordering only
            // one side would silently swap values.
            return new AutoValue_FeedBorderInfo(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_FeedBorderInfo[] newArray(int size) {
            return new AutoValue_FeedBorderInfo[size];
        }
    };

    AutoValue_FeedBorderInfo(
            final String color,
            final String icon,
            final String background_color) {
        super(color, icon, background_color);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color());
        dest.writeString(icon());
        dest.writeString(background_color());
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }

}
