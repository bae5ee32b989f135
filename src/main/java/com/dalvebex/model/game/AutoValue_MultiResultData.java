/*
 * Lets a result made of a uid string and an int value travel in an Android Parcel. CREATOR
 * rebuilds it by reading the string and then the int, the same order in which writeToParcel writes
 * them. Changing one order without the other would mix up the fields.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MultiResultData extends $AutoValue_MultiResultData {

    public static final Parcelable.Creator<AutoValue_MultiResultData> CREATOR = new Parcelable.Creator<AutoValue_MultiResultData>() {

        @Override
        public AutoValue_MultiResultData createFromParcel(Parcel in) {
            return new AutoValue_MultiResultData(in.readString(), in.readInt());
        }

        @Override
        public AutoValue_MultiResultData[] newArray(int size) {
            return new AutoValue_MultiResultData[size];
        }
    };


    AutoValue_MultiResultData(final String uid, final int value) {
        super(uid, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid());
        dest.writeInt(value());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and an int, with no file descriptors.
        return 0;
    }
}
