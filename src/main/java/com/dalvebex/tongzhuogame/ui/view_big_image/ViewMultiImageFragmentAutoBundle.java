/*
 * Carries one required FeatureData into a ViewMultiImageFragment. The Builder takes the data in
 * its constructor and stores it as a Parcelable under "mFeatureData". build() makes a new fragment
 * with that Bundle as its arguments, and bind later copies the data into the fragment's
 * featureData field. pack writes the field back into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;

public final class ViewMultiImageFragmentAutoBundle {

    @NonNull
    public static ViewMultiImageFragmentAutoBundle.Builder builder(@NonNull FeatureData data) {
        return new ViewMultiImageFragmentAutoBundle.Builder(data);
    }

    public static void bind(@NonNull ViewMultiImageFragment target) {
        // With no arguments set, bind does nothing and featureData keeps its current value; only a
        // Bundle that lacks the key throws.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull ViewMultiImageFragment target, @NonNull Bundle args) {
        if (!args.containsKey("mFeatureData")) {
            throw new IllegalStateException("mFeatureData is required, but not found in the bundle.");
        }
        target.featureData = args.getParcelable("mFeatureData");
    }

    /**
     * A null featureData throws instead of writing an empty entry, mirroring bind's rule that the
     * key must exist.
     */
    public static void pack(@NonNull ViewMultiImageFragment source, @NonNull Bundle args) {
        if (source.featureData == null) {
            throw new IllegalStateException("mFeatureData must not be null.");
        }
        args.putParcelable("mFeatureData", source.featureData);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder(@NonNull FeatureData data) {
            mArguments = new Bundle();
            mArguments.putParcelable("mFeatureData", data);
        }

        @NonNull
        public ViewMultiImageFragment build() {
            ViewMultiImageFragment fragment = new ViewMultiImageFragment();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public ViewMultiImageFragment buildInto(@NonNull ViewMultiImageFragment target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
