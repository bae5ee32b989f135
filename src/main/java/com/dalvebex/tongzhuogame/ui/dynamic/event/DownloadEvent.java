package com.dalvebex.tongzhuogame.ui.dynamic.event;

import android.os.Parcelable;

/**
 * A download's state for the page: status 0 running, 1 completed, 2 failed; speed in KB/s.
 */
public abstract class DownloadEvent implements Parcelable {

    public abstract int getStatus();

    public abstract int getSpeed();

    public abstract int getSoFarBytes();

    public abstract int getTotalBytes();

    public abstract int getProgress();

    public static DownloadEvent create(int status, int speed, int soFarBytes, int totalBytes, int progress) {
        return new AutoValue_DownloadEvent(status, speed, soFarBytes, totalBytes, progress);
    }
}
