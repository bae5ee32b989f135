package com.dalvebex.tongzhuogame.ui.dynamic.event;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DownloadFileConfig extends $AutoValue_DownloadFileConfig {

    AutoValue_DownloadFileConfig(String downloadUrl, String savePath, String mimeType, String activityUrl) {
        super(downloadUrl, savePath, mimeType, activityUrl);
    }

    public static final Parcelable.Creator<AutoValue_DownloadFileConfig> CREATOR = new Parcelable.Creator<AutoValue_DownloadFileConfig>() {
        @Override
        public AutoValue_DownloadFileConfig createFromParcel(Parcel in) {
            return new AutoValue_DownloadFileConfig(in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString());
        }

        @Override
        public AutoValue_DownloadFileConfig[] newArray(int size) {
            return new AutoValue_DownloadFileConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDownloadUrl());
        dest.writeString(getSavePath());
        if (getMimeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMimeType());
        }
        dest.writeString(getActivityUrl());
    }

}
