package com.dalvebex.tongzhuogame.ui.dynamic.event;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DownloadEvent extends $AutoValue_DownloadEvent {

    AutoValue_DownloadEvent(int status, int speed, int soFarBytes, int totalBytes, int progress) {
        super(status, speed, soFarBytes, totalBytes, progress);
    }

    public static final Parcelable.Creator<AutoValue_DownloadEvent> CREATOR = new Parcelable.Creator<AutoValue_DownloadEvent>() {
        @Override
        public AutoValue_DownloadEvent createFromParcel(Parcel in) {
            return new AutoValue_DownloadEvent(in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_DownloadEvent[] newArray(int size) {
            return new AutoValue_DownloadEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getStatus());
        dest.writeInt(getSpeed());
        dest.writeInt(getSoFarBytes());
        dest.writeInt(getTotalBytes());
        dest.writeInt(getProgress());
    }

}
