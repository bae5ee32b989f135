/*
 * Carries GameForegroundFragment's arguments: the builder puts three required values and the
 * optional makeCall and isStartLoading into one Bundle used as fragment arguments. bind copies
 * them back into the fragment's fields, throwing IllegalStateException for a missing required key
 * and leaving absent optional fields unchanged, and pack writes the fields out again under the
 * same keys.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GameForegroundFragmentAutoBundle {

    @NonNull
    public static GameForegroundFragmentBuilder builder(boolean support_voice_chat, boolean voice_chat_auto_on, @NonNull String gameModel) {
        return new GameForegroundFragmentBuilder(support_voice_chat, voice_chat_auto_on, gameModel);
    }

    /**
     * Without arguments this returns without any required-key check.
     */
    public static void bind(@NonNull GameForegroundFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Fields are assigned as each check passes, so a missing later key leaves earlier fields set
     * before the exception.
     */
    public static void bind(@NonNull GameForegroundFragment target, @NonNull Bundle data) {
        if (!data.containsKey("support_voice_chat")) {
            throw new IllegalStateException("support_voice_chat is required, but not found in the bundle.");
        }
        target.support_voice_chat = data.getBoolean("support_voice_chat");

        if (!data.containsKey("voice_chat_auto_on")) {
            throw new IllegalStateException("voice_chat_auto_on is required, but not found in the bundle.");
        }
        target.voice_chat_auto_on = data.getBoolean("voice_chat_auto_on");

        if (!data.containsKey("gameModel")) {
            throw new IllegalStateException("gameModel is required, but not found in the bundle.");
        }
        target.gameModel = data.getString("gameModel");
        if (data.containsKey("makeCall")) {
            target.makeCall = data.getBoolean("makeCall");
        }
        if (data.containsKey("isStartLoading")) {
            target.isStartLoading = data.getBoolean("isStartLoading");
        }
    }

    public static void pack(@NonNull GameForegroundFragment source, @NonNull Bundle data) {
        data.putBoolean("support_voice_chat", source.support_voice_chat);
        data.putBoolean("voice_chat_auto_on", source.voice_chat_auto_on);
        if (source.gameModel == null) throw new IllegalStateException("gameModel must not be null.");
        data.putString("gameModel", source.gameModel);
        // The optional booleans are always written, so a later bind always finds them.
        data.putBoolean("makeCall", source.makeCall);
        data.putBoolean("isStartLoading", source.isStartLoading);
    }

    public static final class GameForegroundFragmentBuilder {
        private final Bundle mBundle;

        public GameForegroundFragmentBuilder(boolean support_voice_chat, boolean voice_chat_auto_on, @NonNull String gameModel) {
            mBundle = new Bundle();
            mBundle.putBoolean("support_voice_chat", support_voice_chat);
            mBundle.putBoolean("voice_chat_auto_on", voice_chat_auto_on);
            mBundle.putString("gameModel", gameModel);
        }

        @NonNull
        public GameForegroundFragmentBuilder withMakeCall(boolean makeCall) {
            mBundle.putBoolean("makeCall", makeCall);
            return this;
        }
        @NonNull
        public GameForegroundFragmentBuilder withStartLoading(boolean isStartLoading) {
            mBundle.putBoolean("isStartLoading", isStartLoading);
            return this;
        }
        /**
         * Each call creates a new fragment but passes this builder's one Bundle as its arguments.
         */
        @NonNull
        public GameForegroundFragment build() {
            GameForegroundFragment fragment = new GameForegroundFragment();
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Sets this builder's Bundle as the arguments of a fragment the caller already made,
         * returning it for chaining.
         */
        @NonNull
        public GameForegroundFragment fillFragment(@NonNull GameForegroundFragment fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
