/*
 * Parcelable pair of remote and local URL strings, with factory methods for the common cases.
 * hasLocalUrl and hasRemoteUrl treat an empty string as absent. createFromRemoteUrl therefore
 * stores an empty local URL rather than null, which build would reject.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FeatureItem implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_FeatureItem.Builder();
    }

    public abstract String getLocalUrl();

    public abstract String getRemoteUrl();

    public boolean hasLocalUrl() {
        return !TextUtils.isEmpty(getLocalUrl());
    }

    public boolean hasRemoteUrl() {
        return !TextUtils.isEmpty(getRemoteUrl());
    }

    public static FeatureItem create(String remoteUrl, String localUrl) {
        return builder().setRemoteUrl(remoteUrl).setLocalUrl(localUrl).build();
    }

    public static FeatureItem createFromRemoteUrl(String remoteUrl) {
        return builder().setRemoteUrl(remoteUrl).setLocalUrl("").build();
    }

    public static List<FeatureItem> createFromRemoteUrls(List<String> remoteUrls) {
        // Null or empty input returns an immutable empty list. Otherwise it returns a new mutable
        // list with one item per URL, in order; a null URL in the list makes build throw.
        if (remoteUrls == null || remoteUrls.size() == 0) {
            return Collections.emptyList();
        }
        List<FeatureItem> items = new ArrayList<>();
        for (String remoteUrl : remoteUrls) {
            items.add(createFromRemoteUrl(remoteUrl));
        }
        return items;
    }

    public abstract static class Builder {

        public abstract Builder setRemoteUrl(String remoteUrl);

        public abstract Builder setLocalUrl(String localUrl);

        public abstract FeatureItem build();

    }

}
