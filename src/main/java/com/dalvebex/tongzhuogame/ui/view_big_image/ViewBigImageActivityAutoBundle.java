/*
 * Fills the extras of an Intent that opens ViewBigImageActivity and reads them back into the
 * activity's uri, featureData and withDelete fields. All three values are optional. The Builder
 * starts empty, with... calls add keys (null objects are skipped), and buildIntent or fillIntent
 * copies the Bundle into an intent. The activity calls bind with its intent to restore the fields,
 * and pack writes them into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;

/**
 * @see com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity
 */
public final class ViewBigImageActivityAutoBundle {

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * An intent with no extras leaves every field unchanged.
     */
    public static void bind(@NonNull ViewBigImageActivity target, @NonNull Intent data) {
        if (data.getExtras() != null) {
            bind(target, data.getExtras());
        }
    }

    /**
     * Keys that are not present leave the matching field as it was, so an activity opened with
     * only a uri keeps its existing featureData.
     */
    public static void bind(@NonNull ViewBigImageActivity target, @NonNull Bundle args) {
        if (args.containsKey("mUri")) {
            target.uri = args.getParcelable("mUri");
        }
        if (args.containsKey("mFeatureData")) {
            target.featureData = args.getParcelable("mFeatureData");
        }
        if (args.containsKey("mWithDelete")) {
            target.withDelete = args.getBoolean("mWithDelete");
        }
    }

    /**
     * The two objects are written only when non-null, so binding the result leaves a null field
     * untouched rather than reading anything back. withDelete is always written.
     */
    public static void pack(@NonNull ViewBigImageActivity source, @NonNull Bundle args) {
        if (source.uri != null) {
            args.putParcelable("mUri", source.uri);
        }
        if (source.featureData != null) {
            args.putParcelable("mFeatureData", source.featureData);
        }
        args.putBoolean("mWithDelete", source.withDelete);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder() {
            mArguments = new Bundle();
        }

        @NonNull
        public Builder withUri(@Nullable Uri uri) {
            if (uri != null) {
                mArguments.putParcelable("mUri", uri);
            }
            return this;
        }

        @NonNull
        public Builder withFeatureData(@Nullable FeatureData featureData) {
            if (featureData != null) {
                mArguments.putParcelable("mFeatureData", featureData);
            }
            return this;
        }

        @NonNull
        public Builder withDelete(boolean withDelete) {
            mArguments.putBoolean("mWithDelete", withDelete);
            return this;
        }

        @NonNull
        public Intent buildIntent(@NonNull Context context) {
            // The explicit class targets ViewBigImageActivity directly. putExtras copies the
            // current entries, so later Builder calls do not change this intent.
            Intent intent = new Intent(context, ViewBigImageActivity.class);
            intent.putExtras(mArguments);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            intent.putExtras(mArguments);
            return intent;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
