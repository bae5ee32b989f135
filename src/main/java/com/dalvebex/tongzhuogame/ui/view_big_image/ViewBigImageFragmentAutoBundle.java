/*
 * Carries one required Uri into a ViewBigImageFragment. builder(uri) stores it under "mUri", and
 * build() or buildInto() attaches the Bundle as the fragment's arguments. bind reads it back into
 * the uri field, and pack does the reverse for saving state.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ViewBigImageFragmentAutoBundle {

    @NonNull
    public static ViewBigImageFragmentAutoBundle.Builder builder(@NonNull Uri uri) {
        return new ViewBigImageFragmentAutoBundle.Builder(uri);
    }

    public static void bind(@NonNull ViewBigImageFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * A missing "mUri" throws rather than leaving uri null, so code that runs after a successful
     * bind can rely on the key having been present.
     */
    public static void bind(@NonNull ViewBigImageFragment target, @NonNull Bundle args) {
        if (!args.containsKey("mUri")) {
            throw new IllegalStateException("mUri is required, but not found in the bundle.");
        }
        target.uri = args.getParcelable("mUri");
    }

    /**
     * A null uri throws before args is touched, so in that case args is left without "mUri".
     */
    public static void pack(@NonNull ViewBigImageFragment source, @NonNull Bundle args) {
        if (source.uri == null) {
            throw new IllegalStateException("mUri must not be null.");
        }
        args.putParcelable("mUri", source.uri);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder(@NonNull Uri uri) {
            mArguments = new Bundle();
            mArguments.putParcelable("mUri", uri);
        }

        @NonNull
        public ViewBigImageFragment build() {
            ViewBigImageFragment fragment = new ViewBigImageFragment();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public ViewBigImageFragment buildInto(@NonNull ViewBigImageFragment target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
