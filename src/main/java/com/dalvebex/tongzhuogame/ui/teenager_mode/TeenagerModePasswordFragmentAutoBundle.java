/*
 * Passes a single int status into a TeenagerModePasswordFragment. The Builder stores it under
 * "status", and build() or buildInto() attaches that Bundle as the fragment's arguments. bind
 * reads it back into the status field and throws when the key is absent, and pack writes the field
 * back out for saving.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TeenagerModePasswordFragmentAutoBundle {

    @NonNull
    public static TeenagerModePasswordFragmentAutoBundle.Builder builder(int status) {
        return new TeenagerModePasswordFragmentAutoBundle.Builder(status);
    }

    public static void bind(@NonNull TeenagerModePasswordFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * The key is checked with containsKey first because getInt would otherwise return 0 for a
     * missing key. That 0 could not be told apart from a real status of 0.
     */
    public static void bind(@NonNull TeenagerModePasswordFragment target, @NonNull Bundle args) {
        if (!args.containsKey("status")) {
            throw new IllegalStateException("status is required, but not found in the bundle.");
        }
        target.status = args.getInt("status");
    }

    public static void pack(@NonNull TeenagerModePasswordFragment source, @NonNull Bundle args) {
        args.putInt("status", source.status);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder(int status) {
            mArguments = new Bundle();
            mArguments.putInt("status", status);
        }

        @NonNull
        public TeenagerModePasswordFragment build() {
            TeenagerModePasswordFragment fragment = new TeenagerModePasswordFragment();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public TeenagerModePasswordFragment buildInto(@NonNull TeenagerModePasswordFragment target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
