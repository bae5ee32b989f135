/*
 * Immutable value implementation of DownloadFileConfig with four strings. The download URL, save
 * path and activity URL are required, and the MIME type may be null. The constructor rejects a
 * null required field with NullPointerException, while the nested Builder collects values in
 * mutable fields and reports every missing required field together as an IllegalStateException.
 * equals, hashCode and toString cover all four fields and treat a null MIME type as a value of its
 * own.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.event;

import android.support.annotation.Nullable;

// AutoValue Compiler
abstract class $AutoValue_DownloadFileConfig extends DownloadFileConfig {

    private final String downloadUrl;
    private final String savePath;
    private final String mimeType;
    private final String activityUrl;

    /**
     * Checks run in parameter order, so with both the download URL and the save path null, the
     * message names only download_url.
     */
    $AutoValue_DownloadFileConfig(
            String downloadUrl,
            String savePath,
            @Nullable String mimeType,
            String activityUrl) {
        if (downloadUrl == null) {
            throw new NullPointerException("Null download_url");
        }
        this.downloadUrl = downloadUrl;
        if (savePath == null) {
            throw new NullPointerException("Null save_path");
        }
        this.savePath = savePath;
        this.mimeType = mimeType;
        if (activityUrl == null) {
            throw new NullPointerException("Null activity_url");
        }
        this.activityUrl = activityUrl;
    }

    @Override
    public String getActivityUrl() {
        return activityUrl;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Nullable
    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses the other object's getters, so any DownloadFileConfig can match; a null mimeType
        // equals only another null.
        if (o instanceof DownloadFileConfig) {
            DownloadFileConfig that = (DownloadFileConfig) o;
            return (this.downloadUrl.equals(that.getDownloadUrl()))
                    && (this.savePath.equals(that.getSavePath()))
                    && ((this.mimeType == null) ? (that.getMimeType() == null) : this.mimeType.equals(that.getMimeType()))
                    && (this.activityUrl.equals(that.getActivityUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= downloadUrl.hashCode();
        h *= 1000003;
        h ^= savePath.hashCode();
        h *= 1000003;
        // A null MIME type adds 0, matching equals, which treats two nulls as equal.
        h ^= (mimeType == null) ? 0 : mimeType.hashCode();
        h *= 1000003;
        h ^= activityUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DownloadFileConfig{"
                + "download_url=" + downloadUrl + ", "
                + "save_path=" + savePath + ", "
                + "mime_type=" + mimeType + ", "
                + "activity_url=" + activityUrl
                + "}";
    }

    /**
     * Unlike the constructor, these setters accept null; required fields are checked only in
     * build().
     */
    static final class Builder extends DownloadFileConfig.Builder {
        private String downloadUrl;
        private String savePath;
        private String mimeType;
        private String activityUrl;

        Builder() {
        }

        @Override
        public DownloadFileConfig.Builder setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
            return this;
        }

        @Override
        public DownloadFileConfig.Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        @Override
        public DownloadFileConfig.Builder setMimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        @Override
        public DownloadFileConfig.Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        /**
         * Copies an existing config so that single values can be changed and rebuilt into a new
         * object.
         */
        Builder(DownloadFileConfig source) {
            this.downloadUrl = source.getDownloadUrl();
            this.savePath = source.getSavePath();
            this.mimeType = source.getMimeType();
            this.activityUrl = source.getActivityUrl();
        }

        @Override
        public DownloadFileConfig build() {
            // Example: with only the save path set, the message becomes "Missing required
            // properties: download_url activity_url". The MIME type is never listed because it is
            // optional.
            String missing = "";
            if (downloadUrl == null) {
                missing += " download_url";
            }
            if (savePath == null) {
                missing += " save_path";
            }
            if (activityUrl == null) {
                missing += " activity_url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_DownloadFileConfig(
                    this.downloadUrl,
                    this.savePath,
                    this.mimeType,
                    this.activityUrl);
        }
    }

}
