/*
 * Holds a gif string with its width and height, and flattens them into an Android Parcel.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WeshineGifInfo extends $AutoValue_WeshineGifInfo {

    public static final Parcelable.Creator<AutoValue_WeshineGifInfo> CREATOR = new Parcelable.Creator<AutoValue_WeshineGifInfo>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_WeshineGifInfo createFromParcel(Parcel in) {
            // A marker int comes first: 0 means the gif string follows, and 1 means gif was null
            // and nothing follows. Because the conditional is evaluated before the two readInt
            // calls, the marker and the string are consumed ahead of w and h.
            return new AutoValue_WeshineGifInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_WeshineGifInfo[] newArray(int size) {
            return new AutoValue_WeshineGifInfo[size];
        }
    };

    AutoValue_WeshineGifInfo(
            final String gif,
            final int w,
            final int h) {
        super(gif, w, h);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (gif() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(gif());
        }
        dest.writeInt(w());
        dest.writeInt(h());
    }

}
