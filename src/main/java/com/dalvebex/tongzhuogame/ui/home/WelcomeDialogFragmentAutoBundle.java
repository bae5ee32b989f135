/*
 * Moves the isInviteEnter flag of a WelcomeDialogFragment between the fragment and a Bundle under
 * the key "isInviteEnter". FragmentBuilder writes it into new arguments, bind reads it back into
 * the field, and pack writes the current value into a given Bundle. bind treats a missing key as
 * an error instead of defaulting to false.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.os.Bundle;

public final class WelcomeDialogFragmentAutoBundle {
    public static FragmentBuilder createFragmentBuilder(boolean isInviteEnter) {
        return new FragmentBuilder(isInviteEnter);
    }

    public static void bind(WelcomeDialogFragment target) {
        bind(target, target.getArguments());
    }

    public static void bind(WelcomeDialogFragment target, Bundle source) {
        // Throws IllegalStateException when the key is absent, so a fragment created without
        // FragmentBuilder fails here.
        if (!source.containsKey("isInviteEnter")) {
            throw new IllegalStateException("isInviteEnter is required, but not found in the bundle.");
        }
        target.isInviteEnter = source.getBoolean("isInviteEnter");
    }

    public static void pack(WelcomeDialogFragment source, Bundle target) {
        target.putBoolean("isInviteEnter", source.isInviteEnter);
    }

    public static final class FragmentBuilder {
        final Bundle args;

        public FragmentBuilder(boolean isInviteEnter) {
            this.args = new Bundle();
            this.args.putBoolean("isInviteEnter", isInviteEnter);
        }

        public WelcomeDialogFragment build() {
            WelcomeDialogFragment f = new WelcomeDialogFragment();
            f.setArguments(args);
            return f;
        }

        /**
         * Gives an existing instance the same arguments that build would give a new one.
         */
        public WelcomeDialogFragment build(WelcomeDialogFragment f) {
            f.setArguments(args);
            return f;
        }
    }
}
