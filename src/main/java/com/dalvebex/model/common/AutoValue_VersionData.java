/*
 * Carries five fields (title, version code, content, version name and download URL) as a value
 * that Android can pass between components by writing the fields to a Parcel.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VersionData extends $AutoValue_VersionData {

    public static final Parcelable.Creator<AutoValue_VersionData> CREATOR = new Parcelable.Creator<AutoValue_VersionData>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_VersionData createFromParcel(Parcel in) {
            // Reads back in exactly the order writeToParcel writes: title, version_code, content,
            // version_name, download_url. Java evaluates the arguments left to right, which keeps
            // this order; changing one side without the other shifts every later field.
            return new AutoValue_VersionData(
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_VersionData[] newArray(int size) {
            return new AutoValue_VersionData[size];
        }
    };

    AutoValue_VersionData(
            final String title,
            final int version_code,
            final String content,
            final String version_name,
            final String download_url) {
        super(title, version_code, content, version_name, download_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeInt(version_code());
        dest.writeString(content());
        dest.writeString(version_name());
        dest.writeString(download_url());
    }

}
