/*
 * Passes the required "uid" value to a MyFeedsFragment through its arguments Bundle and reads it
 * back into userId. The builder sets uid in its constructor, so every builder bundle carries it.
 * bind throws if the key is absent. pack writes it for saved state.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MyFeedsFragmentAutoBundle {

    @NonNull
    public static MyFeedsFragmentBuilder builder(long uid) {
        return new MyFeedsFragmentBuilder(uid);
    }

    /**
     * A fragment with no arguments is left unchanged instead of failing the required check.
     */
    public static void bind(@NonNull MyFeedsFragment target) {
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            bind(target, bundle);
        }
    }

    public static void bind(@NonNull MyFeedsFragment target, @NonNull Bundle bundle) {
        // Unlike the activity binder, a missing key is an error, not a kept default.
        if (!bundle.containsKey("uid")) {
            throw new IllegalStateException("uid is required, but not found in the bundle.");
        }
        target.userId = bundle.getLong("uid");
    }

    public static void pack(@NonNull MyFeedsFragment source, @NonNull Bundle state) {
        state.putLong("uid", source.userId);
    }

    public static final class MyFeedsFragmentBuilder {
        private final Bundle mBundle = new Bundle();

        /**
         * uid is taken at construction because the fragment cannot bind without it.
         */
        public MyFeedsFragmentBuilder(long uid) {
            this.mBundle.putLong("uid", uid);
        }

        @NonNull
        public MyFeedsFragment createFragment() {
            MyFeedsFragment myFeedsFragment = new MyFeedsFragment();
            myFeedsFragment.setArguments(this.mBundle);
            return myFeedsFragment;
        }

        @NonNull
        public MyFeedsFragment attachTo(@NonNull MyFeedsFragment myFeedsFragment) {
            myFeedsFragment.setArguments(this.mBundle);
            return myFeedsFragment;
        }

        @NonNull
        public Bundle getBundle() {
            return this.mBundle;
        }
    }
}
