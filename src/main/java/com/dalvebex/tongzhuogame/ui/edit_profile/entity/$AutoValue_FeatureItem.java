/*
 * Immutable value pairing a remote URL string with a local URL string. equals, hashCode and
 * toString all use both strings. Both the constructor and the Builder's build reject null, so an
 * absent URL has to be given as an empty string. FeatureItem.hasLocalUrl and hasRemoteUrl then
 * treat that empty string as missing. AutoValue_FeatureItem extends this class with parceling.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

abstract class $AutoValue_FeatureItem extends FeatureItem {

    private final String remoteUrl;
    private final String localUrl;

    $AutoValue_FeatureItem(
            String remoteUrl,
            String localUrl) {
        // Checks remote first, so when both are null the message names only remote_url.
        if (remoteUrl == null) {
            throw new NullPointerException("Null remote_url");
        }
        this.remoteUrl = remoteUrl;
        if (localUrl == null) {
            throw new NullPointerException("Null local_url");
        }
        this.localUrl = localUrl;
    }

    @Override
    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public String toString() {
        return "FeatureItem{"
                + "remote_url=" + remoteUrl + ", "
                + "local_url=" + localUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeatureItem) {
            FeatureItem that = (FeatureItem) o;
            // Calls equals directly on both strings, since the constructor guarantees neither is
            // null.
            return (this.remoteUrl.equals(that.getRemoteUrl()))
                    && (this.localUrl.equals(that.getLocalUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-and-XOR scheme over the two string hashes in field order,
        // so swapping the URLs usually changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= remoteUrl.hashCode();
        h$ *= 1000003;
        h$ ^= localUrl.hashCode();
        return h$;
    }

    static final class Builder extends FeatureItem.Builder {
        private String remoteUrl;
        private String localUrl;
        Builder() {
        }
        /**
         * Starts from an existing item's two values.
         */
        Builder(FeatureItem source) {
            this.remoteUrl = source.getRemoteUrl();
            this.localUrl = source.getLocalUrl();
        }
        @Override
        public FeatureItem.Builder setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
            return this;
        }
        @Override
        public FeatureItem.Builder setRemoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
            return this;
        }
        @Override
        public FeatureItem build() {
            // Reports every unset URL at once; an empty string counts as set here and passes.
            String missing = "";
            if (remoteUrl == null) {
                missing += " remote_url";
            }
            if (localUrl == null) {
                missing += " local_url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FeatureItem(
                    remoteUrl,
                    localUrl);
        }
    }

}
