/*
 * Carries one required FeatureData into a ViewMultiImageWithDeleteFragment. It uses the same
 * "mFeatureData" key as the plain multi-image bundle, so a Bundle built for either fragment binds
 * into the other. builder(data) stores the Parcelable, and build() or buildInto() attaches it.
 * bind copies it back into featureData and throws when the key is missing, and pack writes the
 * field out again.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;

public final class ViewMultiImageWithDeleteFragmentAutoBundle {

    @NonNull
    public static ViewMultiImageWithDeleteFragmentAutoBundle.Builder builder(@NonNull FeatureData data) {
        return new ViewMultiImageWithDeleteFragmentAutoBundle.Builder(data);
    }

    public static void bind(@NonNull ViewMultiImageWithDeleteFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * The key is checked before the read because getParcelable returns null for a missing key,
     * which would hide an argument that was never supplied.
     */
    public static void bind(@NonNull ViewMultiImageWithDeleteFragment target, @NonNull Bundle args) {
        if (!args.containsKey("mFeatureData")) {
            throw new IllegalStateException("mFeatureData is required, but not found in the bundle.");
        }
        target.featureData = args.getParcelable("mFeatureData");
    }

    /**
     * Null is refused here, so any Bundle that pack completes always passes bind's required-key
     * check.
     */
    public static void pack(@NonNull ViewMultiImageWithDeleteFragment source, @NonNull Bundle args) {
        if (source.featureData == null) {
            throw new IllegalStateException("mFeatureData must not be null.");
        }
        args.putParcelable("mFeatureData", source.featureData);
    }

    public static final class Builder {
        private final Bundle mArguments;

        /**
         * Each Builder owns one Bundle, and every fragment made by build() or buildInto() is given
         * that same Bundle object.
         */
        public Builder(@NonNull FeatureData data) {
            mArguments = new Bundle();
            mArguments.putParcelable("mFeatureData", data);
        }

        @NonNull
        public ViewMultiImageWithDeleteFragment build() {
            ViewMultiImageWithDeleteFragment fragment = new ViewMultiImageWithDeleteFragment();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public ViewMultiImageWithDeleteFragment buildInto(
                @NonNull ViewMultiImageWithDeleteFragment target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
