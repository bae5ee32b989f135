/*
 * Makes a LiveDanmuIcon Parcelable by writing its icon URL string and then its icon height int.
 * CREATOR rebuilds an instance by reading them back in that order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LiveDanmuIcon extends $AutoValue_LiveDanmuIcon {

    public static final Parcelable.Creator<AutoValue_LiveDanmuIcon> CREATOR = new Parcelable.Creator<AutoValue_LiveDanmuIcon>() {
        @Override
        public AutoValue_LiveDanmuIcon createFromParcel(Parcel in) {
            return new AutoValue_LiveDanmuIcon(
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_LiveDanmuIcon[] newArray(int size) {
            return new AutoValue_LiveDanmuIcon[size];
        }
    };

    AutoValue_LiveDanmuIcon(
            String description_icon_url,
            int description_icon_height) {
        super(description_icon_url, description_icon_height);
    }

    /**
     * The write order here must mirror the reads in createFromParcel, because a Parcel carries
     * values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description_icon_url());
        dest.writeInt(description_icon_height());
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

}
