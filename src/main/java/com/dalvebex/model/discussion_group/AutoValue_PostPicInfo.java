/*
 * Parcelable form of a post picture, holding a URL string and a float scale, written to and
 * rebuilt from an Android Parcel.
 */
package com.dalvebex.model.discussion_group;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PostPicInfo extends $AutoValue_PostPicInfo {

    public static final Parcelable.Creator<AutoValue_PostPicInfo> CREATOR = new Parcelable.Creator<AutoValue_PostPicInfo>() {
        @Override
        public AutoValue_PostPicInfo createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel, string then float. Java
            // evaluates constructor arguments left to right, which keeps that order.
            return new AutoValue_PostPicInfo(in.readString(), in.readFloat());
        }

        @Override
        public AutoValue_PostPicInfo[] newArray(int size) {
            return new AutoValue_PostPicInfo[size];
        }
    };

    AutoValue_PostPicInfo(final String pic_url, final float pic_scale) {
        super(pic_url, pic_scale);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_url());
        dest.writeFloat(pic_scale());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
