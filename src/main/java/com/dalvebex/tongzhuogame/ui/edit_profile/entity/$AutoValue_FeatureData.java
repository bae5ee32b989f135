/*
 * Immutable value holding a list of image strings and an int position, with equals, hashCode and
 * toString based on both. A Builder checks that both are set. The constructor rejects a null list
 * and stores the list as given, without copying it. The Builder keeps position as an Integer so an
 * unset value can be detected and reported. build hands its values to AutoValue_FeatureData, which
 * adds parceling.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import java.util.List;

abstract class $AutoValue_FeatureData extends FeatureData {

    private final List<String> featureImages;
    private final int position;

    $AutoValue_FeatureData(
            List<String> featureImages,
            int position) {
        // The null check here also covers instances rebuilt through the parcel Creator, which
        // bypasses the Builder.
        if (featureImages == null) {
            throw new NullPointerException("Null feature_images");
        }
        this.featureImages = featureImages;
        this.position = position;
    }

    @Override
    public List<String> getFeatureImages() {
        return featureImages;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "FeatureData{"
                + "feature_images=" + featureImages + ", "
                + "position=" + position
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any FeatureData through its getters, not only this class.
        if (o instanceof FeatureData) {
            FeatureData that = (FeatureData) o;
            return (this.featureImages.equals(that.getFeatureImages()))
                    && (this.position == that.getPosition());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each property by multiplying by 1000003 and XOR-ing its hash, with int overflow
        // wrapping. For an empty list (hash 1) and position 2: h becomes 1000003, then 1000003^1 =
        // 1000002, then that value times 1000003, XOR 2.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= featureImages.hashCode();
        h$ *= 1000003;
        h$ ^= position;
        return h$;
    }

    static final class Builder extends FeatureData.Builder {
        private List<String> featureImages;
        /**
         * Integer rather than int, so null marks a position that was never set.
         */
        private Integer position;
        Builder() {
        }
        Builder(FeatureData source) {
            this.featureImages = source.getFeatureImages();
            this.position = source.getPosition();
        }
        @Override
        public FeatureData.Builder setFeatureImages(List<String> featureImages) {
            this.featureImages = featureImages;
            return this;
        }
        @Override
        public FeatureData.Builder setPosition(int position) {
            this.position = position;
            return this;
        }
        @Override
        public FeatureData build() {
            // Collects every missing name so a single exception lists them all, e.g. "
            // feature_images position" when neither was set.
            String missing = "";
            if (featureImages == null) {
                missing += " feature_images";
            }
            if (position == null) {
                missing += " position";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FeatureData(
                    featureImages,
                    position);
        }
    }

}
