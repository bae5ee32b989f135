/*
 * Holds a name and an ID card string, and flattens both into a Parcel for passing between Android
 * components.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_YzhIdcardInfo extends $AutoValue_YzhIdcardInfo {

    public static final Parcelable.Creator<AutoValue_YzhIdcardInfo> CREATOR = new Parcelable.Creator<AutoValue_YzhIdcardInfo>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_YzhIdcardInfo createFromParcel(Parcel in) {
            // Reads name then id_card, mirroring writeToParcel; the two strings carry no marker,
            // so only this order tells them apart.
            return new AutoValue_YzhIdcardInfo(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_YzhIdcardInfo[] newArray(int size) {
            return new AutoValue_YzhIdcardInfo[size];
        }
    };

    AutoValue_YzhIdcardInfo(
            final String name,
            final String id_card) {
        super(name, id_card);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(id_card());
    }

}
