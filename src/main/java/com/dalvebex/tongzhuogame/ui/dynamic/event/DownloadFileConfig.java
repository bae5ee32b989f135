/*
 * Describes a file download as a Parcelable value: source URL, save path, an optional MIME type
 * and an activity URL. create() passes its four arguments straight to the concrete class. The
 * abstract Builder lets the values be set one at a time before build() checks the required ones.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.event;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class DownloadFileConfig implements Parcelable {

    public abstract String getDownloadUrl();

    public abstract String getSavePath();

    @Nullable
    public abstract String getMimeType();

    public abstract String getActivityUrl();

    public static DownloadFileConfig create(String downloadUrl, String savePath, String mimeType, String activityUrl) {
        return new AutoValue_DownloadFileConfig(downloadUrl, savePath, mimeType, activityUrl);
    }

    public abstract static class Builder {

        public abstract Builder setDownloadUrl(String downloadUrl);

        public abstract Builder setSavePath(String savePath);

        public abstract Builder setMimeType(String mimeType);

        public abstract Builder setActivityUrl(String activityUrl);

        public abstract DownloadFileConfig build();

    }
}
