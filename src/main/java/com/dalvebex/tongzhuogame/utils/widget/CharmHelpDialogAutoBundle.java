/*
 * Moves one required boolean, key isGame, between a help dialog's Fragment arguments and its
 * isGame field. Builder sets the arguments on a new or given dialog, bind(target) reads them back,
 * and pack writes the field out.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CharmHelpDialogAutoBundle {

    @NonNull
    public static Builder builder(boolean isGame) {
        return new Builder(isGame);
    }

    public static void bind(@NonNull CharmHelpDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull CharmHelpDialog target, @NonNull Bundle parameters) {
        // getBoolean returns false for a missing key, so this explicit check is what turns an
        // absent isGame into an error instead of a silent false.
        if (!parameters.containsKey("isGame")) {
            throw new IllegalStateException("isGame is required, but not found in the bundle.");
        }

        target.isGame = parameters.getBoolean("isGame");
    }

    /**
     * No null check is needed, since a boolean field always holds a value.
     */
    public static void pack(@NonNull CharmHelpDialog target, @NonNull Bundle parameters) {
        parameters.putBoolean("isGame", target.isGame);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(boolean isGame) {
            bundler = new Bundle();
            bundler.putBoolean("isGame", isGame);
        }

        @NonNull
        public CharmHelpDialog toDialog() {
            CharmHelpDialog dialog = new CharmHelpDialog();
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public CharmHelpDialog fillDialog(@NonNull CharmHelpDialog dialog) {
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
