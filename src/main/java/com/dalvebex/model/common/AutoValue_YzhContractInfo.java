/*
 * Holds a title and a URL as a value that Android can pass between components by writing both
 * strings to a Parcel.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_YzhContractInfo extends $AutoValue_YzhContractInfo {

    public static final Parcelable.Creator<AutoValue_YzhContractInfo> CREATOR = new Parcelable.Creator<AutoValue_YzhContractInfo>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_YzhContractInfo createFromParcel(Parcel in) {
            // Reads title before url, the order writeToParcel writes them; swapping either side
            // would exchange the two fields.
            return new AutoValue_YzhContractInfo(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_YzhContractInfo[] newArray(int size) {
            return new AutoValue_YzhContractInfo[size];
        }
    };

    AutoValue_YzhContractInfo(
            final String title,
            final String url) {
        super(title, url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(url());
    }

}
