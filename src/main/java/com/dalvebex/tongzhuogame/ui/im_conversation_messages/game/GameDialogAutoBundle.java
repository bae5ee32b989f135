/*
 * Passes the head URL, conversation id and group flag to GameDialog through its arguments bundle.
 * The builder requires all three, build or fillDialog attaches the bundle, bind copies it into the
 * dialog's fields, and pack writes the fields back. The group flag is stored under mIsGroup,
 * whereas the gift dialog uses isGroup.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game;

import android.support.annotation.NonNull;

public final class GameDialogAutoBundle {
    @NonNull
    public static GameDialogBundleBuilder builder(@NonNull String otherHeadUrl, @NonNull String conversationId,
                                                  boolean isGroup) {
        return new GameDialogBundleBuilder(otherHeadUrl, conversationId, isGroup);
    }

    /**
     * A dialog with no arguments is left unbound instead of failing the required-key checks.
     */
    public static void bind(@NonNull GameDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * All three keys are mandatory, including the boolean, so a bundle without mIsGroup throws
     * IllegalStateException rather than defaulting to false. Fields bound before the missing key
     * keep their new values.
     */
    public static void bind(@NonNull GameDialog target, @NonNull android.os.Bundle extraReceiver) {
        if (!extraReceiver.containsKey("otherHeadUrl")) {
            throw new IllegalStateException("otherHeadUrl is required, but not found in the bundle.");
        }
        target.otherHeadUrl = extraReceiver.getString("otherHeadUrl");
        if (!extraReceiver.containsKey("mConversationId")) {
            throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
        }
        target.conversationId = extraReceiver.getString("mConversationId");
        if (!extraReceiver.containsKey("mIsGroup")) {
            throw new IllegalStateException("mIsGroup is required, but not found in the bundle.");
        }
        target.isGroup = extraReceiver.getBoolean("mIsGroup");
    }

    /**
     * Throws on a null URL before anything is written, but on a null conversation id only after
     * otherHeadUrl is already in the bundle. isGroup is always written.
     */
    public static void pack(@NonNull GameDialog source, @NonNull android.os.Bundle intentBuilder) {
        if (source.otherHeadUrl == null) {
            throw new IllegalStateException("otherHeadUrl must not be null.");
        }
        intentBuilder.putString("otherHeadUrl", source.otherHeadUrl);
        if (source.conversationId == null) {
            throw new IllegalStateException("mConversationId must not be null.");
        }
        intentBuilder.putString("mConversationId", source.conversationId);
        intentBuilder.putBoolean("mIsGroup", source.isGroup);
    }

    public static final class GameDialogBundleBuilder {
        private final android.os.Bundle mBundle;

        public GameDialogBundleBuilder(@NonNull String otherHeadUrl, @NonNull String conversationId, boolean isGroup) {
            mBundle = new android.os.Bundle();
            mBundle.putString("otherHeadUrl", otherHeadUrl);
            mBundle.putString("mConversationId", conversationId);
            mBundle.putBoolean("mIsGroup", isGroup);
        }

        @NonNull
        public GameDialog build() {
            GameDialog fragment = new GameDialog();
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Gives an existing dialog the builder's bundle as its arguments. That same bundle
         * instance is also shared with any dialog returned by build.
         */
        @NonNull
        public GameDialog fillDialog(@NonNull GameDialog fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public android.os.Bundle getBundle() {
            return mBundle;
        }
    }
}
