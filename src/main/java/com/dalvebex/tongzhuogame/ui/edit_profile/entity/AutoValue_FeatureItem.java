/*
 * Makes FeatureItem parcelable by writing the remote URL and then the local URL, and reading them
 * back in that order in CREATOR. Both fields are strings, so reordering one side would not fail;
 * it would silently swap the URLs.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.os.Parcel;

final class AutoValue_FeatureItem extends $AutoValue_FeatureItem {

    AutoValue_FeatureItem(
            String remoteUrl,
            String localUrl)
    {
        super(remoteUrl, localUrl);
    }

    public static final Creator<AutoValue_FeatureItem> CREATOR
            = new Creator<AutoValue_FeatureItem>() {
        @Override
        public AutoValue_FeatureItem createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the first string read becomes remoteUrl,
            // matching writeToParcel.
            return new AutoValue_FeatureItem(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_FeatureItem[] newArray(int size) {
            return new AutoValue_FeatureItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getRemoteUrl());
        dest.writeString(getLocalUrl());
    }

}
