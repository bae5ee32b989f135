/*
 * Parcelable value type for a list of feature image strings and a position. builder returns the
 * concrete Builder, and its build fails unless both values are set.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.os.Parcelable;

import java.util.List;

public abstract class FeatureData implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_FeatureData.Builder();
    }

    public abstract List<String> getFeatureImages();

    public abstract int getPosition();

    public abstract static class Builder {

        public abstract Builder setFeatureImages(List<String> feature_images);

        public abstract Builder setPosition(int position);

        public abstract FeatureData build();
    }
}
