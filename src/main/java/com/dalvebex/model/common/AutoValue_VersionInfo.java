/*
 * Pairs a force-update flag and an optional latest string with a nested VersionData, and flattens
 * all three into a Parcel for passing between Android components.
 */
package com.dalvebex.model.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VersionInfo extends $AutoValue_VersionInfo {

    public static final Parcelable.Creator<AutoValue_VersionInfo> CREATOR = new Parcelable.Creator<AutoValue_VersionInfo>() {

        @SuppressWarnings("ResourceType")
        @Override
        public AutoValue_VersionInfo createFromParcel(Parcel in) {
            // The flag is stored as int 1 or 0. A marker int comes before latest: 0 means a string
            // follows, and 1 means null with nothing after it, so a null latest reads back as
            // null.
            return new AutoValue_VersionInfo(
                    in.readInt()==1,
                    in.readInt()==0 ? in.readString(): null,
                    in.readParcelable(VersionData.class.getClassLoader()));
        }

        @Override
        public AutoValue_VersionInfo[] newArray(int size) {
            return new AutoValue_VersionInfo[size];
        }
    };

    AutoValue_VersionInfo(
            final boolean force_update,
            final String latest,
            final VersionData info) {
        super(force_update, latest, info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(force_update() ? 1 : 0);
        if (latest() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(latest());
        }
        // The nested VersionData is written by its own writeToParcel, and createFromParcel
        // restores it with VersionData's class loader.
        dest.writeParcelable(info(), flags);
    }

}
