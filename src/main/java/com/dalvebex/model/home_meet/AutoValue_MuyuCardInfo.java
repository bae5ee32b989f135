/*
 * Parcelable concrete form of MuyuCardInfo. It writes the four strings day_words, color,
 * lucky_game and nobleman to a Parcel, and CREATOR reads them back through the constructor.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcel;

final class AutoValue_MuyuCardInfo extends $AutoValue_MuyuCardInfo {

    public static final Creator<AutoValue_MuyuCardInfo> CREATOR = new Creator<AutoValue_MuyuCardInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_MuyuCardInfo createFromParcel(Parcel in) {
            // The readString calls run in argument order, which must match the write order in
            // writeToParcel. Swapping either side would mix up the fields.
            return new AutoValue_MuyuCardInfo(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString()
            );
        }

        @Override
        public AutoValue_MuyuCardInfo[] newArray(int size) {
            return new AutoValue_MuyuCardInfo[size];
        }
    };

    AutoValue_MuyuCardInfo(
            final String day_words,
            final String color,
            final String lucky_game,
            final String nobleman) {
        super(day_words, color, lucky_game, nobleman);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(day_words());
        dest.writeString(color());
        dest.writeString(lucky_game());
        dest.writeString(nobleman());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }
}
