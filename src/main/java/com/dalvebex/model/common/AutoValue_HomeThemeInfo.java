/*
 * Lets a pair of background descriptions, one for daytime and one for night, travel in an Android
 * Parcel by nesting each as its own parcelable, read back in write order.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HomeThemeInfo extends $AutoValue_HomeThemeInfo {

    AutoValue_HomeThemeInfo(
            final HomeBackgroundInfo daytime,
            final HomeBackgroundInfo night) {
        super(daytime, night);
    }

    public static final Parcelable.Creator<AutoValue_HomeThemeInfo> CREATOR = new Parcelable.Creator<AutoValue_HomeThemeInfo>() {
        @Override
        public AutoValue_HomeThemeInfo createFromParcel(Parcel in) {
            return new AutoValue_HomeThemeInfo(
            in.readParcelable(HomeBackgroundInfo.class.getClassLoader()),
            in.readParcelable(HomeBackgroundInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_HomeThemeInfo[] newArray(int size) {
            return new AutoValue_HomeThemeInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, so readParcelable can
        // rebuild each entry with the HomeBackgroundInfo class loader; a null entry is written as
        // null and comes back as null.
        dest.writeParcelable(daytime(), flags);
        dest.writeParcelable(night(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
